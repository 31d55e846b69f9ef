/*
 * Reads a rule configuration object from a JSON stream into a RuleConfig. Both rule deserializers
 * call it on their shared deserializer for the nested RuleConfig member.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.RuleConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the next value to be the config object. For {"Inverted":false,"Threshold":2,"Type":"t"}
 * all three are set, and Inverted false is kept as false, not null.
 */
internal fun deserializeRuleConfigDocument(deserializer: JsonDeserializer): RuleConfig {
    val builder = RuleConfig.Builder()
    val INVERTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Inverted"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Threshold"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INVERTED_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INVERTED_DESCRIPTOR.index -> builder.inverted = deserializeBoolean()
                THRESHOLD_DESCRIPTOR.index -> builder.threshold = deserializeInt()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // Null ends the object and returns control to the caller's loop, whose stream now
                // sits after this object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
