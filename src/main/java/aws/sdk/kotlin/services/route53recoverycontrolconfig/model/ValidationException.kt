/*
 * Service error raised for validation replies, holding only a message.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ValidationException(message: String?) : Route53RecoveryControlConfigException(message)
