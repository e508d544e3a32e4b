// Stand-in for the support-chat SDK's messaging theme (the SDK is not served): the colours its
// screens draw with; FALLBACK is the default theme.
package theme

data class MessagingTheme(
    val primaryColor: Int,
    val onPrimaryColor: Int,
    val backgroundColor: Int,
    val onBackgroundColor: Int,
    val outlineColor: Int,
) {
    companion object {
        val FALLBACK = MessagingTheme(0xFF17494D.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), 0xFF2F3941.toInt(), 0xFFD8DCDE.toInt())
    }
}
