// Runtime stand-in: only the members this library calls.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Only encode exists in this stub; the runtime's PercentEncoding can also decode, and it offers
 * more encodings than these two.
 */
class PercentEncoding private constructor(private val validChars: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray()) {
            val c = byte.toInt().toChar()
            if (byte >= 0 && c in validChars) append(c) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
        val SmithyLabel = PercentEncoding(UNRESERVED)
        val Path = PercentEncoding("$UNRESERVED:@!$&'()*+,;=")
    }
}
