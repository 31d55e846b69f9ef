// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.response.HttpResponse

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = payload)

/**
 * The runtime also records the X-Amzn-RequestId header as the request ID. This stub sets only the
 * response, code and message.
 */
fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    this.response = response
    errorCode = errorDetails?.code
    errorMessage = errorDetails?.message
}
