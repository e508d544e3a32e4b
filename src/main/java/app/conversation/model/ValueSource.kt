package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * A form field (text, email, select). Each subclass passes its own ContentType, written first
 * under "source".
 */
@Serializable
sealed class ValueSource(
    val source: ContentType,
) {
    abstract fun label(): String

    abstract fun hint(): String
}
