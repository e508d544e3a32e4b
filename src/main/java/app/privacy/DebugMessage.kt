/*
 * Turns the stored string into a value chosen by kind. Code 0 gives UTF-8 bytes, 1 a NavDeepLink,
 * and 5, 6 and 7 the string itself, while the other listed codes give log-style messages.
 */
package app.privacy

import androidx.navigation.NavDeepLink

class DebugMessage(
    val value: String,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // Any code outside 0 to 10, such as -1 or 11, falls to else and yields the
        // registered-listener message.
        return when (kind) {
            0 -> value.toByteArray(Charsets.UTF_8)
            1 -> NavDeepLink(value)
            2 -> "Starting download ${value}"
            3 -> "Download success: ${value}"
            4 -> "Active download detected: ${value}"
            5 -> value
            8 -> "unregistered message listener: $value"
            6 -> value
            9 -> "evaluating js (${value.length} chars)"
            7 -> value
            10 -> "WEB_MESSAGE_LISTENER not supported, skipping: $value"
            else -> "registered message listener: $value"
        }
    }
}
