/*
 * Holds a cluster's fields, all nullable; endpoints is null when the member is absent and empty
 * for an empty array. build() copies all five.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class Cluster(
    val clusterArn: String?,
    val clusterEndpoints: List<ClusterEndpoint>?,
    val name: String?,
    val owner: String?,
    val status: String?,
) {
    class Builder {
        var clusterArn: String? = null
        var clusterEndpoints: List<ClusterEndpoint>? = null
        var name: String? = null
        var owner: String? = null
        var status: String? = null

        fun build(): Cluster = Cluster(clusterArn, clusterEndpoints, name, owner, status)
    }
}
