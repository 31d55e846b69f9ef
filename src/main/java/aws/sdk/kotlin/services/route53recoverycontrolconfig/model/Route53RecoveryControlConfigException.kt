/*
 * Open base of this service's exceptions, passing the message and an optional cause to
 * ServiceException.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.model

import aws.smithy.kotlin.runtime.ServiceException

open class Route53RecoveryControlConfigException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
