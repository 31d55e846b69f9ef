// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.http

enum class HttpMethod { GET }
