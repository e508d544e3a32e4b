/*
 * Holds realtime and typing settings. Typing is encoded and decoded with
 * TypingSettingsDtoSerializer rather than a generated serializer.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
class UserSettingsDto(
    val realtime: RealtimeSettingsDto,
    val typing: @Serializable(with = TypingSettingsDtoSerializer::class) TypingSettingsDto
) {
    override fun toString(): String {
        return "UserSettingsDto(realtime=$realtime, typing=$typing)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSettingsDto) return false

        if (realtime != other.realtime) return false
        if (typing != other.typing) return false

        return true
    }

    /**
     * Only typing.enabled enters the hash, while equals compares the whole typing object. The
     * result is 31 times the realtime hash plus the flag's hash, which is 1231 for true or 1237
     * for false.
     */
    override fun hashCode(): Int {
        var result = realtime.hashCode()
        result = 31 * result + typing.enabled.hashCode()
        return result
    }
}
