/*
 * Turns a DescribeRoutingControlRequest into a GET request with no body, whose path is the literal
 * segment routingcontrol followed by the request's routingControlArn, encoded with the label rules
 * rather than the plain path rules.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeRoutingControlOperationSerializer : HttpSerializer.NonStreaming<DescribeRoutingControlRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeRoutingControlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // When routingControlArn is null, let is skipped and the elvis throws
        // IllegalArgumentException, so no request without the ARN is ever returned; otherwise the
        // path becomes /routingcontrol/ followed by the encoded ARN.
        input.routingControlArn?.let { builder.url.path.encodedSegments { add(PercentEncoding.Path.encode("routingcontrol")); add(PercentEncoding.SmithyLabel.encode(it)) } } ?: throw IllegalArgumentException("routingControlArn is bound to the URI and must not be null")
        return builder
    }
}
