package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeRoutingControlResponse(
    val routingControl: RoutingControl?,
) {
    class Builder {
        var routingControl: RoutingControl? = null

        fun build(): DescribeRoutingControlResponse = DescribeRoutingControlResponse(routingControl)

        // No member is required, so nothing needs a default.
        fun correctErrors(): Builder = this
    }
}
