/*
 * For an old and a new item, records whether each is a postback message action and its possibly
 * null postback.
 */
package app.conversation2

import app.conversation.model.Postback

data class PostbackDiffData(
    val isOldPostbackMessageAction: Boolean,
    val isNewPostbackMessageAction: Boolean,
    val oldPostbackMessageAction: Postback?,
    val newPostbackMessageAction: Postback?,
)
