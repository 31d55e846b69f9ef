// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.serde.json

class JsonSerialName(val name: String)
