/*
 * Holds a routing control's five fields, all nullable. The Builder starts each at null, and
 * build() copies them in constructor order.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class RoutingControl(
    val controlPanelArn: String?,
    val name: String?,
    val owner: String?,
    val routingControlArn: String?,
    val status: String?,
) {
    class Builder {
        var controlPanelArn: String? = null
        var name: String? = null
        var owner: String? = null
        var routingControlArn: String? = null
        var status: String? = null

        fun build(): RoutingControl = RoutingControl(controlPanelArn, name, owner, routingControlArn, status)
    }
}
