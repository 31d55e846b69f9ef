/*
 * Wraps an optional RoutingControl; correctErrors() returns the same builder untouched before
 * build() copies the control.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeRoutingControlResponse(
    val routingControl: RoutingControl?,
) {
    class Builder {
        var routingControl: RoutingControl? = null

        fun build(): DescribeRoutingControlResponse = DescribeRoutingControlResponse(routingControl)

        fun correctErrors(): Builder = this
    }
}
