/*
 * Converts the HTTP response to a describe-safety-rule call into either a
 * DescribeSafetyRuleResponse or a thrown service exception. The status is checked first: a
 * non-success response goes to throwDescribeSafetyRuleError, which never returns. A successful
 * response has its JSON body read into a builder before correctErrors and build run. The body
 * reader fills the AssertionRule and GatingRule members through their nested document
 * deserializers and skips every other key.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeSafetyRuleResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeSafetyRuleOperationDeserializer : HttpDeserializer.NonStreaming<DescribeSafetyRuleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeSafetyRuleResponse {
        if (!call.response.status.isSuccess()) { throwDescribeSafetyRuleError(context, call, payload) }

        val builder = DescribeSafetyRuleResponse.Builder()
        // A null payload leaves both rules unset, yet the builder still goes through correctErrors
        // and build, so an empty body does not fail here.
        if (payload != null) { deserializeDescribeSafetyRuleOperationBody(builder, payload) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeSafetyRuleError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response and the call is copied with it, so the per-error
    // deserializers and the metadata below all see the same bytes passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // JSON parser error
        val e = Route53RecoveryControlConfigException("Failed to parse response as 'restJson1' error", ex)
        // Even when the error body cannot be parsed, the response metadata is attached, and the
        // parse failure is kept as the cause.
        e.setAseErrorMetadata(wrappedCall.response)
        throw e
    }
    // The error code picks the exception type: the two modelled codes use their own deserializers,
    // while any other code, including a null one, falls back to the generic exception carrying
    // only the message.
    val ex: Route53RecoveryControlConfigException = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53RecoveryControlConfigException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeSafetyRuleOperationBody(builder: DescribeSafetyRuleResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSERTIONRULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AssertionRule"))
    val GATINGRULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GatingRule"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSERTIONRULE_DESCRIPTOR)
        field(GATINGRULE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null once the object ends, which breaks the labelled loop;
            // keys matching neither descriptor are consumed by skipValue so that parsing
            // continues.
            when (findNextFieldIndex()) {
                ASSERTIONRULE_DESCRIPTOR.index -> { builder.assertionRule = deserializeAssertionRuleDocument(deserializer) }
                GATINGRULE_DESCRIPTOR.index -> { builder.gatingRule = deserializeGatingRuleDocument(deserializer) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
