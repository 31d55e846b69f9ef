// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.HttpStatusCode

data class HttpResponse(val status: HttpStatusCode, val headers: Map<String, String>, val body: ByteArray?)
