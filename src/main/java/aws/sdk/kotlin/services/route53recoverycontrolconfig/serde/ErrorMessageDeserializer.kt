package aws.sdk.kotlin.services.route53recoverycontrolconfig.serde

import aws.sdk.kotlin.services.route53recoverycontrolconfig.model.Route53RecoveryControlConfigException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds an error's exception from the message of its body, none when the payload is null.
 */
internal abstract class ErrorMessageDeserializer<T : Route53RecoveryControlConfigException>(
    private val create: (String?) -> T,
) : HttpDeserializer.NonStreaming<T> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T =
        create(RestJsonErrorDeserializer.deserialize(emptyMap(), payload).message)
}
