/*
 * Builds a GET request with no body for a DescribeSafetyRuleRequest, with the path formed from the
 * literal segment safetyrule and the request's safetyRuleArn encoded as a label.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeSafetyRuleRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeSafetyRuleOperationSerializer : HttpSerializer.NonStreaming<DescribeSafetyRuleRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeSafetyRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null safetyRuleArn skips let, so the elvis throws IllegalArgumentException before any
        // request is returned; otherwise the path becomes /safetyrule/ followed by the encoded
        // ARN.
        input.safetyRuleArn?.let { builder.url.path.encodedSegments { add(PercentEncoding.Path.encode("safetyrule")); add(PercentEncoding.SmithyLabel.encode(it)) } } ?: throw IllegalArgumentException("safetyRuleArn is bound to the URI and must not be null")
        return builder
    }
}
