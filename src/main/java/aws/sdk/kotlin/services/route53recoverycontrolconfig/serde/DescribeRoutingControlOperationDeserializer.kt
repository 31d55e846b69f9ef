package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeRoutingControlOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRoutingControlResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRoutingControlResponse {
        val response = call.response
        // A non-success status never returns from here: throwDescribeRoutingControlError always
        // throws.
        if(!response.status.isSuccess()) {
            throwDescribeRoutingControlError( context, call, payload)
        }
        val builder = DescribeRoutingControlResponse.Builder()
        // A null payload on success yields a response whose fields are all unset.
        if (payload != null) {
            deserializeDescribeRoutingControlOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
 }
