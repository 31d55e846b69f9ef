package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeClusterResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeClusterOperationDeserializer : HttpDeserializer.NonStreaming<DescribeClusterResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeClusterResponse {
        val response = call.response
        if(!response.status.isSuccess()) {
            throwDescribeClusterError(context, call, payload)
        }
        val builder = DescribeClusterResponse.Builder()
        if (payload != null) {
            deserializeDescribeClusterOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
