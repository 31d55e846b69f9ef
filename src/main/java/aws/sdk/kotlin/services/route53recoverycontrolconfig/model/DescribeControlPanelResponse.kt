package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeControlPanelResponse(
    val controlPanel: ControlPanel?,
) {
    class Builder {
        var controlPanel: ControlPanel? = null

        fun build(): DescribeControlPanelResponse = DescribeControlPanelResponse(controlPanel)

        // No member is required, so nothing needs a default.
        fun correctErrors(): Builder = this
    }
}
