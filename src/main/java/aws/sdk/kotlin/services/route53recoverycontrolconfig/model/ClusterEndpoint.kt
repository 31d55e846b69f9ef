/*
 * One endpoint and its region, both nullable; the Builder fills them before build().
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class ClusterEndpoint(
    val endpoint: String?,
    val region: String?,
) {
    class Builder {
        var endpoint: String? = null
        var region: String? = null

        fun build(): ClusterEndpoint = ClusterEndpoint(endpoint, region)
    }
}
