// Stand-in for the runtime: only the members this library calls.
package aws.smithy.kotlin.runtime.http

enum class HttpMethod { GET }
