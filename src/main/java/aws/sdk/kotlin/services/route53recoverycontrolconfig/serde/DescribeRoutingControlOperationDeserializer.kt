/*
 * Converts a DescribeRoutingControl HTTP response into a DescribeRoutingControlResponse, or into a
 * thrown exception when the status is not a success. The success path reads the JSON body, when
 * there is one, through deserializeDescribeRoutingControlOperationBody, then calls correctErrors
 * on the builder before build. The error path in throwDescribeRoutingControlError parses the
 * restJson1 code, picks a matching exception deserializer and throws its result with error
 * metadata attached.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlResponse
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

class DescribeRoutingControlOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRoutingControlResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRoutingControlResponse {
        val response = call.response
        if(!response.status.isSuccess()) {
            // throwDescribeRoutingControlError returns Nothing, so control never reaches the
            // builder for an error status.
            throwDescribeRoutingControlError( context, call, payload)
        }
        val builder = DescribeRoutingControlResponse.Builder()
        // A null payload leaves routingControl unset; correctErrors still runs before build.
        if (payload != null) {
            deserializeDescribeRoutingControlOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
 }

internal fun throwDescribeRoutingControlError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and call are rebuilt around the payload bytes already read, so each exception
    // deserializer below can parse the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // JSON parser error
        val e = Route53RecoveryControlConfigException("Failed to parse response as 'restJson1' error", ex)
        // Only the response is passed here, since no error code or message could be read.
        e.setAseErrorMetadata(wrappedCall.response)
        throw e
    }
    // Example: code "ResourceNotFoundException" is handled by
    // ResourceNotFoundExceptionDeserializer; any code not listed falls to a generic exception
    // built from the parsed message.
    val ex: Route53RecoveryControlConfigException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> Route53RecoveryControlConfigException(errorDetails.message)
    }
    // Metadata is attached to known and unknown error types alike, from the wrapped response and
    // the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeRoutingControlOperationBody(builder: DescribeRoutingControlResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are created on each call, and only the RoutingControl key is mapped.
    val ROUTINGCONTROL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoutingControl"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROUTINGCONTROL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read by deserializeRoutingControlDocument on the same
                // deserializer; other keys are skipped, and a null index ends the loop.
                ROUTINGCONTROL_DESCRIPTOR.index -> { builder.routingControl = deserializeRoutingControlDocument(deserializer) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
