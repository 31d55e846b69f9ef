// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

class JsonDeserializer(payload: ByteArray) {
    private val parser = JsonFactory().createParser(payload)
    internal val structs = ArrayDeque<SdkObjectDescriptor>()

    internal fun beginStruct(descriptor: SdkObjectDescriptor) {
        if (!parser.hasCurrentToken()) parser.nextToken()
        structs.addLast(descriptor)
    }

    /**
     * Moves to the next field's value. Null at the object's end; -1 for a name no field has.
     */
    fun findNextFieldIndex(): Int? {
        // A field set to JSON null still returns its index here, and deserializeString then yields
        // the text null. The runtime skips such null-valued fields instead.
        if (parser.nextToken() != JsonToken.FIELD_NAME) return null
        val name = parser.currentName()
        parser.nextToken()
        return structs.last().fields.firstOrNull { it.serialName.name == name }?.index ?: -1
    }

    fun skipValue() {
        parser.skipChildren()
    }

    fun deserializeString(): String = parser.text

    fun deserializeInt(): Int = parser.intValue

    fun deserializeBoolean(): Boolean = parser.booleanValue

    fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: JsonDeserializer.() -> T): T = block()

    fun hasNextElement(): Boolean = parser.nextToken() != JsonToken.END_ARRAY
}
