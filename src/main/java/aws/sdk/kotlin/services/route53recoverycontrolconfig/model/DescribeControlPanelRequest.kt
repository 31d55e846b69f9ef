/*
 * Request holding the control panel ARN, which may be null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

data class DescribeControlPanelRequest(val controlPanelArn: String?)
