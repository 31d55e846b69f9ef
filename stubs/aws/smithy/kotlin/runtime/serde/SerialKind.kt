// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { Boolean, Integer, String, List, Struct }
