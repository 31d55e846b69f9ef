/*
 * Builds the HTTP request for DescribeControlPanel: a GET whose path is the literal segment
 * "controlpanel" followed by the request's controlPanelArn, with no body set here.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeControlPanelOperationSerializer : HttpSerializer.NonStreaming<DescribeControlPanelRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeControlPanelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The ARN fills a path label, so a null value stops serialization with
        // IllegalArgumentException before the path is built.
        require(input.controlPanelArn != null) { "controlPanelArn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("controlpanel"))
            // The caller-supplied ARN gets label encoding, not the plain path encoding used for
            // the literal segment above.
            add(PercentEncoding.SmithyLabel.encode(input.controlPanelArn))
        }
        return builder
    }
}
