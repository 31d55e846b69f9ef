// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.response.HttpResponse

data class HttpCall(val response: HttpResponse)
