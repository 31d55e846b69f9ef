/*
 * Hands ErrorMessageDeserializer the ValidationException constructor, so that deserializer creates
 * this exception type.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ValidationException

internal class ValidationExceptionDeserializer : ErrorMessageDeserializer<ValidationException>(::ValidationException)
