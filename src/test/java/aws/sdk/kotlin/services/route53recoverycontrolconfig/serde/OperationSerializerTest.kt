/*
 * Checks that each of the four Describe operation serializers turns a request into a GET whose
 * path is a fixed resource word followed by the ARN, percent-encoded as a single segment. It also
 * checks that a request with a null ARN is refused.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeClusterRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeSafetyRuleRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class OperationSerializerTest {
    private val context = ExecutionContext()
    /**
     * The ARN holds ':', '/' and a space, so "arn:aws:x::1:cluster/a b" must come out as
     * arn%3Aaws%3Ax%3A%3A1%3Acluster%2Fa%20b. ':' is escaped too, as the stub's SmithyLabel set
     * does and its Path set does not.
     */
    private val arn = "arn:aws:x::1:cluster/a b"

    private fun assertGet(path: String, request: HttpRequestBuilder) {
        assertEquals(HttpMethod.GET, request.method)
        // The ARN's slash is escaped to %2F, so the whole ARN stays one segment after the resource
        // word.
        assertEquals("/$path/arn%3Aaws%3Ax%3A%3A1%3Acluster%2Fa%20b", request.url.path.encoded)
    }

    @Test
    fun describeClusterRequest() = assertGet("cluster", DescribeClusterOperationSerializer().serialize(context, DescribeClusterRequest(arn)))

    @Test
    fun describeControlPanelRequest() = assertGet("controlpanel", DescribeControlPanelOperationSerializer().serialize(context, DescribeControlPanelRequest(arn)))

    @Test
    fun describeRoutingControlRequest() = assertGet("routingcontrol", DescribeRoutingControlOperationSerializer().serialize(context, DescribeRoutingControlRequest(arn)))

    @Test
    fun describeSafetyRuleRequest() = assertGet("safetyrule", DescribeSafetyRuleOperationSerializer().serialize(context, DescribeSafetyRuleRequest(arn)))

    /**
     * Each serializer must throw IllegalArgumentException from serialize itself when the ARN is
     * null.
     */
    @Test
    fun nullArnIsRejected() {
        assertThrows<IllegalArgumentException> { DescribeClusterOperationSerializer().serialize(context, DescribeClusterRequest(null)) }
        assertThrows<IllegalArgumentException> { DescribeControlPanelOperationSerializer().serialize(context, DescribeControlPanelRequest(null)) }
        assertThrows<IllegalArgumentException> { DescribeRoutingControlOperationSerializer().serialize(context, DescribeRoutingControlRequest(null)) }
        assertThrows<IllegalArgumentException> { DescribeSafetyRuleOperationSerializer().serialize(context, DescribeSafetyRuleRequest(null)) }
    }
}
