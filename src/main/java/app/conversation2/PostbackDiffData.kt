package app.conversation2

/**
 * Holds old and new postback flags and actions. Either action may be null.
 */
data class PostbackDiffData(
    val isOldPostbackMessageAction: Boolean,
    val isNewPostbackMessageAction: Boolean,
    val oldPostbackMessageAction: gp.m0?,
    val newPostbackMessageAction: gp.m0?,
)
