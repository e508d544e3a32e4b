package app.dto

@Fm.h_2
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
    constructor(
        seen1: Int,
        settings: SettingsDto,
        conversations: List<Any>,
        conversationsPagination: ConversationsPaginationDto,
        appUser: AppUserDto,
        appUsers: Map<Any, Any>
    ) : this(settings, conversations, conversationsPagination, appUser, appUsers) {
        if (31 != (seen1 and 0x1f)) {
            Jm.a0_2.m(seen1, 31, ConversationsResponseDtoSerializer.descriptor)
        }
    }

    companion object {
        @JvmField
        val childSerializers = arrayOf(
            null,
            io.bidmachine.z0_2.j0(Ol.k_2.PUBLICATION, ThemeUiEvent(8)),
            null,
            null,
            io.bidmachine.z0_2.j0(Ol.k_2.PUBLICATION, ThemeUiEvent(9))
        )
    }
}
