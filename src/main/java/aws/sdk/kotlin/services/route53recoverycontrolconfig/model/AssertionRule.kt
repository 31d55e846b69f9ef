/*
 * Holds an assertion rule with every field nullable, so a member missing from the JSON stays null.
 * The Builder starts all eight at null and is set field by field while parsing. build() passes the
 * values by position, so their order must follow the constructor.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class AssertionRule(
    val assertedControls: List<String>?,
    val controlPanelArn: String?,
    val name: String?,
    val owner: String?,
    val ruleConfig: RuleConfig?,
    val safetyRuleArn: String?,
    val status: String?,
    val waitPeriodMs: Int?,
) {
    class Builder {
        var assertedControls: List<String>? = null
        var controlPanelArn: String? = null
        var name: String? = null
        var owner: String? = null
        var ruleConfig: RuleConfig? = null
        var safetyRuleArn: String? = null
        var status: String? = null
        var waitPeriodMs: Int? = null

        fun build(): AssertionRule = AssertionRule(assertedControls, controlPanelArn, name, owner, ruleConfig, safetyRuleArn, status, waitPeriodMs)
    }
}
