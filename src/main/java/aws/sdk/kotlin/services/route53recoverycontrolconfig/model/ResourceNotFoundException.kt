/*
 * Service error raised when the named resource is not found, holding only a message.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

class ResourceNotFoundException(message: String?) : Route53RecoveryControlConfigException(message)
