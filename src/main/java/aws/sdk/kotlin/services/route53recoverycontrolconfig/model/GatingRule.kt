/*
 * Holds a gating rule with every field nullable; gating and target controls are separate string
 * lists, null when absent. The Builder is filled field by field while parsing, and build() passes
 * all nine values by position, so their order must follow the constructor.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class GatingRule(
    val controlPanelArn: String?,
    val gatingControls: List<String>?,
    val name: String?,
    val owner: String?,
    val ruleConfig: RuleConfig?,
    val safetyRuleArn: String?,
    val status: String?,
    val targetControls: List<String>?,
    val waitPeriodMs: Int?,
) {
    class Builder {
        var controlPanelArn: String? = null
        var gatingControls: List<String>? = null
        var name: String? = null
        var owner: String? = null
        var ruleConfig: RuleConfig? = null
        var safetyRuleArn: String? = null
        var status: String? = null
        var targetControls: List<String>? = null
        var waitPeriodMs: Int? = null

        fun build(): GatingRule = GatingRule(controlPanelArn, gatingControls, name, owner, ruleConfig, safetyRuleArn, status, targetControls, waitPeriodMs)
    }
}
