// Stand-in for the support-chat SDK's conversation defaults holder (the SDK is not served); the
// program's dispatchers only read value.
package ui.conversation

object ConversationDefaults {
    @JvmStatic
    val value: Any = Unit
}
