/*
 * Holds a rule's configuration: inverted flag, threshold and type, each null when absent; build()
 * copies all three.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class RuleConfig(
    val inverted: Boolean?,
    val threshold: Int?,
    val type: String?,
) {
    class Builder {
        var inverted: Boolean? = null
        var threshold: Int? = null
        var type: String? = null

        fun build(): RuleConfig = RuleConfig(inverted, threshold, type)
    }
}
