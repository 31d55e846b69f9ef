/*
 * Wraps an optional ControlPanel; correctErrors() returns the same builder untouched before
 * build() copies the panel.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeControlPanelResponse(
    val controlPanel: ControlPanel?,
) {
    class Builder {
        var controlPanel: ControlPanel? = null

        fun build(): DescribeControlPanelResponse = DescribeControlPanelResponse(controlPanel)

        fun correctErrors(): Builder = this
    }
}
