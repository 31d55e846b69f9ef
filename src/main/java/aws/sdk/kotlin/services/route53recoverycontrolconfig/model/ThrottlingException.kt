/*
 * Service error raised for throttling replies, holding only a message.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ThrottlingException(message: String?) : Route53RecoveryControlConfigException(message)
