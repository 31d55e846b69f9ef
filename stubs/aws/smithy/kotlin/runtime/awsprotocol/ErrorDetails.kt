// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.awsprotocol

class ErrorDetails(val code: String?, val message: String?)
