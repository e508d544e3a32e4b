/*
 * Models the conversations response as five required fields. A serializer-only constructor rejects
 * input that lacks any of them. The companion supplies per-field child serializers, and those for
 * conversations and appUsers are created only on first use.
 */
package app.dto

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ConversationsResponseDtoSerializer::class)
data class ConversationsResponseDto(
    val settings: SettingsDto,
    val conversations: List<Any>,
    val conversationsPagination: ConversationsPaginationDto,
    val appUser: AppUserDto,
    val appUsers: Map<Any, Any>
) {
    /**
     * Used by the serializer; [seen1] holds one bit per decoded field and all five are required.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen1: Int,
        settings: SettingsDto,
        conversations: List<Any>,
        conversationsPagination: ConversationsPaginationDto,
        appUser: AppUserDto,
        appUsers: Map<Any, Any>
    ) : this(settings, conversations, conversationsPagination, appUser, appUsers) {
        // 0x1f is 31, the low five bits, one per property in declaration order. For example, seen1
        // = 23 (binary 10111) lacks bit 3, which is appUser, so 23 != 31 and the exception is
        // thrown after the primary constructor has already run.
        if (31 != (seen1 and 0x1f)) {
            throwMissingFieldException(seen1, 31, ConversationsResponseDtoSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Slots follow property order. Null slots get no child serializer here, while slots 1 and
         * 4 are built on first access; PUBLICATION mode lets racing threads each run the
         * initializer but keeps a single published result.
         */
        @JvmField
        val childSerializers = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, LazySerializerInitializer(8)),
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, LazySerializerInitializer(9))
        )
    }
}
