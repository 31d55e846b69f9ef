/*
 * Request holding the safety rule ARN, which may be null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeSafetyRuleRequest(val safetyRuleArn: String?)
