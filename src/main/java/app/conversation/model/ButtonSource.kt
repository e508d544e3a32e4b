package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * A message action (reply, postback, link, share, location request). Each subclass passes its
 * own ActionType, written first under "source".
 */
@Serializable
sealed class ButtonSource(
    val source: ActionType,
) {
    abstract fun title(): String
}
