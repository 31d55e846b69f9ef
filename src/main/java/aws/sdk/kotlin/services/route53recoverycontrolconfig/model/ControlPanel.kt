/*
 * Holds a control panel's fields, all nullable, so an absent default flag or routing-control count
 * stays null rather than false or zero. The Builder starts every field at null, and build() copies
 * the seven values in order.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class ControlPanel(
    val clusterArn: String?,
    val controlPanelArn: String?,
    val defaultControlPanel: Boolean?,
    val name: String?,
    val owner: String?,
    val routingControlCount: Int?,
    val status: String?,
) {
    class Builder {
        var clusterArn: String? = null
        var controlPanelArn: String? = null
        var defaultControlPanel: Boolean? = null
        var name: String? = null
        var owner: String? = null
        var routingControlCount: Int? = null
        var status: String? = null

        fun build(): ControlPanel = ControlPanel(clusterArn, controlPanelArn, defaultControlPanel, name, owner, routingControlCount, status)
    }
}
