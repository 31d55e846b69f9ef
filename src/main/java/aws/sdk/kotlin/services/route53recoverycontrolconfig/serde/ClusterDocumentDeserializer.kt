/*
 * Reads a cluster object from a JSON stream, including its list of endpoint objects.
 * deserializeClusterDocument walks the cluster's members. For each element of the endpoint array
 * it calls deserializeClusterEndpointDocument on the same deserializer, so each nested object is
 * read in place before the outer loop resumes. Both functions fill a builder and leave absent
 * members null.
 */
package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Cluster
import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.ClusterEndpoint
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the next stream value to be a cluster object. For
 * {"ClusterArn":"c1","ClusterEndpoints":[{"Endpoint":"e1","Region":"r1"},{}]} the result has two
 * endpoints, the second with both fields null.
 */
internal fun deserializeClusterDocument(deserializer: JsonDeserializer): Cluster {
    val builder = Cluster.Builder()
    val CLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterArn"))
    val CLUSTERENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ClusterEndpoints"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Owner"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERARN_DESCRIPTOR)
        field(CLUSTERENDPOINTS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLUSTERARN_DESCRIPTOR.index -> builder.clusterArn = deserializeString()
                CLUSTERENDPOINTS_DESCRIPTOR.index -> builder.clusterEndpoints = deserializer.deserializeList(CLUSTERENDPOINTS_DESCRIPTOR) {
                    val list = mutableListOf<ClusterEndpoint>()
                    // Each element is read as an object with its own builder, so the list order
                    // follows the array order.
                    while (hasNextElement()) { list.add(deserializeClusterEndpointDocument(deserializer)) }
                    list
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // Null means this object's members are exhausted; skipValue consumes an unknown
                // member's value, nested values included.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/**
 * Private to this file and reached only through the endpoint list above; reads Endpoint and Region
 * from one object.
 */
private fun deserializeClusterEndpointDocument(deserializer: JsonDeserializer): ClusterEndpoint {
    val builder = ClusterEndpoint.Builder()
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Endpoint"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINT_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                // A repeated Endpoint or Region member leaves the last value read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
