/*
 * Reads a gating rule object from a JSON stream into a GatingRule. A loop asks the stream for each
 * registered member and stores it on the builder. Strings are read directly, the two control lists
 * element by element, and WaitPeriodMs as an Int. RuleConfig goes through
 * deserializeRuleConfigDocument on the same deserializer. Unknown members are skipped and absent
 * ones stay null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.GatingRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the next value to be a gating rule object. For
 * {"GatingControls":["g1"],"TargetControls":[],"WaitPeriodMs":5000} the result has gatingControls
 * [g1], targetControls empty and waitPeriodMs 5000, with the rest null.
 */
internal fun deserializeGatingRuleDocument(deserializer: JsonDeserializer): GatingRule {
    val builder = GatingRule.Builder()
    val CONTROLPANELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ControlPanelArn"))
    val GATINGCONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GatingControls"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Owner"))
    val RULECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RuleConfig"))
    val SAFETYRULEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SafetyRuleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TARGETCONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetControls"))
    val WAITPERIODMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("WaitPeriodMs"))
    // Registering a descriptor here is what lets its index match in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLPANELARN_DESCRIPTOR)
        field(GATINGCONTROLS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(RULECONFIG_DESCRIPTOR)
        field(SAFETYRULEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TARGETCONTROLS_DESCRIPTOR)
        field(WAITPERIODMS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTROLPANELARN_DESCRIPTOR.index -> builder.controlPanelArn = deserializeString()
                // Gating and target lists use separate descriptors, so each member fills only its
                // own field.
                GATINGCONTROLS_DESCRIPTOR.index -> builder.gatingControls = deserializer.deserializeList(GATINGCONTROLS_DESCRIPTOR) {
                    val list = mutableListOf<String>()
                    while (hasNextElement()) { list.add(deserializeString()) }
                    list
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                // The nested object is read in place, so the outer loop resumes at the member
                // after it.
                RULECONFIG_DESCRIPTOR.index -> builder.ruleConfig = deserializeRuleConfigDocument(deserializer)
                SAFETYRULEARN_DESCRIPTOR.index -> builder.safetyRuleArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                TARGETCONTROLS_DESCRIPTOR.index -> builder.targetControls = deserializer.deserializeList(TARGETCONTROLS_DESCRIPTOR) {
                    val list = mutableListOf<String>()
                    while (hasNextElement()) { list.add(deserializeString()) }
                    list
                }
                WAITPERIODMS_DESCRIPTOR.index -> builder.waitPeriodMs = deserializeInt()
                // Null ends the loop. A member seen twice keeps its last value, lists included,
                // because each read replaces the field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
