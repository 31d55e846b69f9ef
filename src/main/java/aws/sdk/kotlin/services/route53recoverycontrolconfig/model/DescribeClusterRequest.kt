/*
 * Request holding the cluster ARN, which may be null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeClusterRequest(val clusterArn: String?)
