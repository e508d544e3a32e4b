package app.conversation.model

import kotlinx.serialization.KSerializer

/**
 * fromValue maps "android" to USER, but serializer() returns SourceType's own serializer rather
 * than one using fromValue.
 */
object SenderResolver {

    // "android" marks the local user; unknown values fall back to the bot
    @JvmStatic
    fun fromValue(value: String): SourceType =
        if (value == "android") SourceType.USER
        else SourceType.entries.firstOrNull { it.value == value } ?: SourceType.BOT

    fun serializer(): KSerializer<SourceType> = SourceType.serializer()
}
