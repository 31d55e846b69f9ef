/*
 * Request holding the routing control ARN, which may be null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeRoutingControlRequest(val routingControlArn: String?)
