// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun <T> JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonDeserializer.() -> T): T {
    beginStruct(descriptor)
    try {
        return block()
    } finally {
        structs.removeLast()
    }
}
