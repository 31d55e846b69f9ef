/*
 * Checks the four Describe operation deserializers against hand-written JSON responses. Success
 * bodies must map into the model objects, and error responses must become the right exception
 * subclass. Every case goes through read, which wraps a status and headers in an HttpCall and
 * passes the body as the payload bytes. fail calls read with status 404 and expects a
 * Route53RecoveryControlConfigException back. The success cases mix in unknown fields to show they
 * are skipped, and the error cases vary where the code comes from (the X-Amzn-ErrorType header, or
 * the code or __type body field) and how it is decorated.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.AssertionRule
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Cluster
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ClusterEndpoint
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ControlPanel
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.GatingRule
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.RoutingControl
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.RuleConfig
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class OperationDeserializerTest {
    /**
     * Kept apart because the error cases treat this deserializer differently: it maps fewer error
     * codes than the other three.
     */
    private val safetyRule = DescribeSafetyRuleOperationDeserializer()
    /**
     * Order matters: dropLast(1) in the four-code loop relies on the safety rule deserializer
     * being the last entry.
     */
    private val all = listOf(DescribeClusterOperationDeserializer(), DescribeControlPanelOperationDeserializer(), DescribeRoutingControlOperationDeserializer(), safetyRule)

    /**
     * Status defaults to 200, so success cases need only a body. The body reaches the deserializer
     * only as the payload argument, and a null body gives a null payload; the HttpResponse inside
     * the call always has a null body.
     */
    private fun <T> read(deserializer: HttpDeserializer.NonStreaming<T>, body: String?, status: Int = 200, headers: Map<String, String> = emptyMap()): T =
        deserializer.deserialize(ExecutionContext(), HttpCall(HttpResponse(HttpStatusCode(status), headers, null)), body?.toByteArray())

    /**
     * 404 lies outside 200..299, so this drives the error path. assertThrows returns the thrown
     * exception for the caller to inspect.
     */
    private fun fail(deserializer: HttpDeserializer.NonStreaming<*>, body: String, headers: Map<String, String> = emptyMap()) =
        assertThrows<Route53RecoveryControlConfigException> { read(deserializer, body, 404, headers) }

    @Test
    fun describeClusterResponse() {
        // The unknown "X" value nests an object inside an array, and "Unknown" sits after the
        // cluster. Both must be skipped whole, so the known fields before and after them still
        // parse.
        val body = """{"Cluster": {"ClusterArn": "c", "X": {"A": [1, {"B": 2}]}, "ClusterEndpoints": [{"Endpoint": "e1", "Region": "r1"},
            {"Endpoint": "e2", "Region": "r2"}], "Name": "n", "Owner": "o", "Status": "DEPLOYED"}, "Unknown": true}"""
        val endpoints = listOf(ClusterEndpoint("e1", "r1"), ClusterEndpoint("e2", "r2"))
        assertEquals(Cluster("c", endpoints, "n", "o", "DEPLOYED"), read(DescribeClusterOperationDeserializer(), body).cluster)
    }

    @Test
    fun describeControlPanelResponse() {
        // An unknown empty array comes before the known key, and RoutingControlCount exercises an
        // integer field (3).
        val body = """{"X": [], "ControlPanel": {"ClusterArn": "c", "ControlPanelArn": "p", "DefaultControlPanel": true,
            "Name": "n", "Owner": "o", "RoutingControlCount": 3, "Status": "PENDING"}}"""
        assertEquals(ControlPanel("c", "p", true, "n", "o", 3, "PENDING"), read(DescribeControlPanelOperationDeserializer(), body).controlPanel)
    }

    @Test
    fun describeRoutingControlResponse() {
        val body = """{"RoutingControl": {"ControlPanelArn": "p", "Name": "n", "Owner": "o", "RoutingControlArn": "r", "Status": "DEPLOYED"}}"""
        assertEquals(RoutingControl("p", "n", "o", "r", "DEPLOYED"), read(DescribeRoutingControlOperationDeserializer(), body).routingControl)
    }

    @Test
    fun describeSafetyRuleResponse() {
        // One RuleConfig fragment is spliced into both rules with $config, so a single expected
        // RuleConfig serves both asserts.
        val config = """"RuleConfig": {"Inverted": false, "Threshold": 2, "Type": "ATLEAST"}"""
        // The rules differ in their list fields and in WaitPeriodMs (5 versus 9), so a value read
        // into the wrong rule fails an assert.
        val body = """{"AssertionRule": {"AssertedControls": ["a1", "a2"], "ControlPanelArn": "p", "Name": "n", "Owner": "o", $config,
            "SafetyRuleArn": "s", "Status": "DEPLOYED", "WaitPeriodMs": 5}, "GatingRule": {"ControlPanelArn": "p", "GatingControls": ["g"],
            "Name": "n", "Owner": "o", $config, "SafetyRuleArn": "s", "Status": "PENDING", "TargetControls": ["t1", "t2"], "WaitPeriodMs": 9}}"""
        val response = read(safetyRule, body)
        val ruleConfig = RuleConfig(false, 2, "ATLEAST")
        assertEquals(AssertionRule(listOf("a1", "a2"), "p", "n", "o", ruleConfig, "s", "DEPLOYED", 5), response.assertionRule)
        assertEquals(GatingRule("p", listOf("g"), "n", "o", ruleConfig, "s", "PENDING", listOf("t1", "t2"), 9), response.gatingRule)
    }

    @Test
    fun successWithNoBodyLeavesFieldsUnset() {
        // A 200 response with no payload gives a response whose members are null rather than an
        // exception, for both the cluster and the safety rule cases.
        assertEquals(null, read(DescribeClusterOperationDeserializer(), null).cluster)
        assertEquals(listOf(null, null), read(safetyRule, null).let { listOf(it.assertionRule, it.gatingRule) })
    }

    @Test
    fun errorCodeFromHeaderOrBodyPicksTheException() {
        for (deserializer in all) {
            val e = fail(deserializer, """{"message": "m"}""", mapOf("x-amzn-errortype" to "ResourceNotFoundException:http://internal"))
            // Besides choosing the class, the deserializer must attach metadata: errorCode is the
            // trimmed name, and response keeps the 404 status.
            assertEquals(listOf("ResourceNotFoundException", "m", "ResourceNotFoundException", 404),
                listOf(e::class.simpleName, e.message, e.errorCode, e.response?.status?.value))
            val v = fail(deserializer, """{"__type": "aws.protocol#ValidationException:http://internal", "Message": "M"}""")
            assertEquals(listOf("ValidationException", "M"), listOf(v::class.simpleName, v.message))
        }
        // Each code is given as a bare code field and must pick its own exception class, but only
        // in the first three deserializers; the safety rule one falls back to the base class for
        // ThrottlingException.
        for (code in listOf("Throttling", "AccessDenied", "InternalServer", "Conflict")) {
            for (deserializer in all.dropLast(1)) assertEquals("${code}Exception", fail(deserializer, """{"code": "${code}Exception"}""")::class.simpleName)
        }
    }

    @Test
    fun unmappedCodeGivesTheBaseException() {
        for (deserializer in all) {
            // An unmapped code still yields an exception, of the base class, with both the message
            // and the raw code kept.
            val e = fail(deserializer, """{"code": "Other", "message": "m"}""")
            assertEquals(listOf(Route53RecoveryControlConfigException::class, "m", "Other"), listOf(e::class, e.message, e.errorCode))
        }
        assertEquals(Route53RecoveryControlConfigException::class, fail(safetyRule, """{"code": "ThrottlingException"}""")::class)
    }

    @Test
    fun unparsableErrorBodyKeepsTheCause() {
        for (deserializer in all) {
            // The header names a code in different casing, but the body is not JSON. The expected
            // result is the parse failure: a fixed message, no errorCode even though the header
            // had one, the 404 response kept, and Jackson's JsonParseException as the cause.
            val e = fail(deserializer, "<html>", mapOf("X-Amzn-ErrorType" to "ThrottlingException"))
            assertEquals(listOf("Failed to parse response as 'restJson1' error", null, 404, "JsonParseException"),
                listOf(e.message, e.errorCode, e.response?.status?.value, e.cause!!::class.simpleName))
        }
    }
}
