// Stand-in for the runtime: only the members this library calls.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

/**
 * Reads the object that begins at the current token, or at the first one, with [descriptor]'s fields.
 */
fun <T> JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonDeserializer.() -> T): T {
    beginStruct(descriptor)
    try {
        return block()
    } finally {
        structs.removeLast()
    }
}
