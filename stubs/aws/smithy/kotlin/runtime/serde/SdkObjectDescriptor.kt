// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.serde

class SdkObjectDescriptor private constructor() {
    val fields = mutableListOf<SdkFieldDescriptor>()

    fun field(descriptor: SdkFieldDescriptor) {
        descriptor.index = fields.size
        fields.add(descriptor)
    }

    companion object {
        /**
         * build here takes only fields; in the runtime the builder also takes traits such as the
         * object's serial name.
         */
        fun build(block: SdkObjectDescriptor.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor().apply(block)
    }
}
