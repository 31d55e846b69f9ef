// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpMethod

/**
 * This stub holds only a method and a path; the runtime's builder also carries headers, a body and
 * the full URL with host, scheme and query.
 */
class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()

    class UrlBuilder {
        val path: PathBuilder = PathBuilder()
    }

    class PathBuilder {
        private val segments = mutableListOf<String>()
        val encoded: String get() = segments.joinToString("/", prefix = "/")

        fun encodedSegments(block: MutableList<String>.() -> Unit) = segments.block()
    }
}
