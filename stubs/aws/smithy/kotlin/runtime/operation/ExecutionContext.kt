// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
