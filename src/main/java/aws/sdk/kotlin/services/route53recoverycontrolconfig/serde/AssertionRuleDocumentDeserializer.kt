/*
 * Reads one assertion rule object from a JSON stream into an AssertionRule. Each descriptor names
 * a JSON member and its kind. The loop asks the stream for the next registered member and stores
 * its value on the builder. The nested RuleConfig goes to deserializeRuleConfigDocument on the
 * same deserializer, so the stream position carries through.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.AssertionRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the stream's next value to be this rule's object. For
 * {"Name":"r1","AssertedControls":["a","b"],"X":1} the result has name r1, controls [a, b], and
 * every other field null.
 */
internal fun deserializeAssertionRuleDocument(deserializer: JsonDeserializer): AssertionRule {
    val builder = AssertionRule.Builder()
    val ASSERTEDCONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AssertedControls"))
    val CONTROLPANELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ControlPanelArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Owner"))
    val RULECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RuleConfig"))
    val SAFETYRULEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SafetyRuleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val WAITPERIODMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("WaitPeriodMs"))
    // The when below matches on these descriptors' indexes, so any descriptor read there must be
    // registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSERTEDCONTROLS_DESCRIPTOR)
        field(CONTROLPANELARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(RULECONFIG_DESCRIPTOR)
        field(SAFETYRULEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(WAITPERIODMS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ASSERTEDCONTROLS_DESCRIPTOR.index -> builder.assertedControls = deserializer.deserializeList(ASSERTEDCONTROLS_DESCRIPTOR) {
                    val list = mutableListOf<String>()
                    // An empty array gives an empty list, not null; the field stays null only when
                    // the member is absent.
                    while (hasNextElement()) { list.add(deserializeString()) }
                    list
                }
                CONTROLPANELARN_DESCRIPTOR.index -> builder.controlPanelArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                RULECONFIG_DESCRIPTOR.index -> builder.ruleConfig = deserializeRuleConfigDocument(deserializer)
                SAFETYRULEARN_DESCRIPTOR.index -> builder.safetyRuleArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                WAITPERIODMS_DESCRIPTOR.index -> builder.waitPeriodMs = deserializeInt()
                // Null ends the object. Any other index falls to skipValue, which consumes the
                // unmatched value so the next lookup starts at a member name. A repeated member
                // overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
