// Example caller. BODY_FILE stands in for the service's reply: the service itself is never called.
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeClusterRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeControlPanelRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeRoutingControlRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.DescribeSafetyRuleRequest
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.File

/**
 * Builds one describe request, prints its method and path, then runs the matching deserializer
 * over a response made from the status and the file's bytes.
 */
fun main(args: Array<String>) {
    val usage = "usage: cluster|controlpanel|routingcontrol|safetyrule ARN STATUS BODY_FILE"
    // Any argument count other than four prints the usage line and ends main.
    if (args.size != 4) return println(usage)
    val context = ExecutionContext()
    // args[0] picks a serializer and deserializer pair, and args[1] goes into the request as its
    // ARN; an unknown kind prints usage instead.
    val (request, deserializer) = when (args[0]) {
        "cluster" -> DescribeClusterOperationSerializer().serialize(context, DescribeClusterRequest(args[1])) to DescribeClusterOperationDeserializer()
        "controlpanel" -> DescribeControlPanelOperationSerializer().serialize(context, DescribeControlPanelRequest(args[1])) to DescribeControlPanelOperationDeserializer()
        "routingcontrol" -> DescribeRoutingControlOperationSerializer().serialize(context, DescribeRoutingControlRequest(args[1])) to DescribeRoutingControlOperationDeserializer()
        "safetyrule" -> DescribeSafetyRuleOperationSerializer().serialize(context, DescribeSafetyRuleRequest(args[1])) to DescribeSafetyRuleOperationDeserializer()
        else -> return println(usage)
    }
    println("${request.method} ${request.url.path.encoded}")
    // A non-numeric status throws NumberFormatException here; the response gets empty headers and
    // a null body, because the payload is passed separately below.
    val call = HttpCall(HttpResponse(HttpStatusCode(args[2].toInt()), emptyMap(), null))
    try {
        println(deserializer.deserialize(context, call, File(args[3]).readBytes()))
    } catch (e: Route53RecoveryControlConfigException) {
        // Only the service's exception family is caught; any other failure, such as a missing
        // file, leaves main with its exception.
        println("${e::class.simpleName}: ${e.message} (error code ${e.errorCode})")
    }
}
