/*
 * Reads a routing control object from a JSON stream into a RoutingControl. All five members are
 * strings; unknown members are skipped and absent ones stay null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.RoutingControl
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the next value to be a routing control object. For {"Name":"rc1","Status":"s1"} only
 * name and status are set.
 */
internal fun deserializeRoutingControlDocument(deserializer: JsonDeserializer): RoutingControl {
    val builder = RoutingControl.Builder()
    val CONTROLPANELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ControlPanelArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Owner"))
    val ROUTINGCONTROLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoutingControlArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLPANELARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(ROUTINGCONTROLARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Each loop turn reads one member; the when picks the builder field by the index of the
    // registered descriptor that matched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTROLPANELARN_DESCRIPTOR.index -> builder.controlPanelArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                ROUTINGCONTROLARN_DESCRIPTOR.index -> builder.routingControlArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // Null ends the object; unknown members are consumed by skipValue so reading stays
                // aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The fields are copied into an immutable RoutingControl; the builder is not reused.
    return builder.build()
}
