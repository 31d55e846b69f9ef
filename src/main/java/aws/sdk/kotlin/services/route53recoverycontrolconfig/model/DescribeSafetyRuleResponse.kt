/*
 * Holds an assertion rule and a gating rule, each nullable and set independently; correctErrors()
 * changes nothing and returns the builder.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeSafetyRuleResponse(
    val assertionRule: AssertionRule?,
    val gatingRule: GatingRule?,
) {
    class Builder {
        var assertionRule: AssertionRule? = null
        var gatingRule: GatingRule? = null

        fun build(): DescribeSafetyRuleResponse = DescribeSafetyRuleResponse(assertionRule, gatingRule)

        fun correctErrors(): Builder = this
    }
}
