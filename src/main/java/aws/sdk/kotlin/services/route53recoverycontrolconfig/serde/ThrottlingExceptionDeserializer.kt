/*
 * Maps an error body to ThrottlingException with its parsed message, through
 * ErrorMessageDeserializer.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ThrottlingException

internal class ThrottlingExceptionDeserializer : ErrorMessageDeserializer<ThrottlingException>(::ThrottlingException)
