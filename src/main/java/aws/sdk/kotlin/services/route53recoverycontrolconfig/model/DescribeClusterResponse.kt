/*
 * Wraps an optional Cluster; correctErrors() returns the builder unchanged, so build() copies
 * cluster as set.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeClusterResponse(
    val cluster: Cluster?,
) {
    class Builder {
        var cluster: Cluster? = null

        fun build(): DescribeClusterResponse = DescribeClusterResponse(cluster)

        fun correctErrors(): Builder = this
    }
}
