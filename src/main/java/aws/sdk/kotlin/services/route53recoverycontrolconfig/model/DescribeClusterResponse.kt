package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeClusterResponse(
    val cluster: Cluster?,
) {
    class Builder {
        var cluster: Cluster? = null

        fun build(): DescribeClusterResponse = DescribeClusterResponse(cluster)

        // No member is required, so nothing needs a default.
        fun correctErrors(): Builder = this
    }
}
