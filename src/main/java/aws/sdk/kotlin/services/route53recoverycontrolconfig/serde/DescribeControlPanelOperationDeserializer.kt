/*
 * Turns a DescribeControlPanel HTTP response into either a DescribeControlPanelResponse or a
 * thrown service exception. deserialize checks the status first and hands any non-success call to
 * throwDescribeControlPanelError, which never returns. On success,
 * deserializeDescribeControlPanelOperationBody reads the payload into a builder, which is then
 * corrected and built. The nested control panel object is parsed by
 * deserializeControlPanelDocument from the same JSON deserializer.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelResponse
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class DescribeControlPanelOperationDeserializer : HttpDeserializer.NonStreaming<DescribeControlPanelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeControlPanelResponse {
        val response = call.response
        if(!response.status.isSuccess()) {
            throwDescribeControlPanelError(context, call, payload)
        }
        val builder = DescribeControlPanelResponse.Builder()
        // With no payload the builder stays empty and controlPanel is left unset, but
        // correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeControlPanelOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
 }

/**
 * Parses the restJson1 error code and message, maps the code to a typed exception, attaches error
 * metadata and throws it; the Nothing return type marks the call as terminating.
 */
internal fun throwDescribeControlPanelError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wraps the already-read bytes back into the response and call, so the typed error
    // deserializers and the metadata both see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the parse failure
        // as its cause and metadata from the response only, with no error details.
        val e = Route53RecoveryControlConfigException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
    // For example, a code of "ConflictException" goes to ConflictExceptionDeserializer, while an
    // unlisted code yields a generic exception carrying the parsed message.
    val e: Route53RecoveryControlConfigException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53RecoveryControlConfigException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDescribeControlPanelOperationBody(builder: DescribeControlPanelResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONTROLPANEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ControlPanel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build() {
        field(CONTROLPANEL_DESCRIPTOR)
    }

    // Reads fields until findNextFieldIndex returns null; unknown keys are skipped, so a body like
    // {"ControlPanel":{...},"Extra":1} still parses.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTROLPANEL_DESCRIPTOR.index -> builder.controlPanel = deserializeControlPanelDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
