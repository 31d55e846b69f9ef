package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeControlPanelOperationDeserializer : HttpDeserializer.NonStreaming<DescribeControlPanelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeControlPanelResponse {
        val response = call.response
        // throwDescribeControlPanelError returns Nothing, so control only passes this block on a
        // success status.
        if(!response.status.isSuccess()) {
            throwDescribeControlPanelError(context, call, payload)
        }
        val builder = DescribeControlPanelResponse.Builder()
        // A success with no body still builds a response, with controlPanel left unset.
        if (payload != null) {
            deserializeDescribeControlPanelOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
 }
