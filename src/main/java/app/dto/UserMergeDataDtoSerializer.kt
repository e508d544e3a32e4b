package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserMergeDataDtoSerializer : Jm.C_2<UserMergeDataDto> {
    override val descriptor: SerialDescriptor = Jm.c0_2("zendesk.conversationkit.android.internal.rest.model.UserMergeDataDTO", this, 2).apply {
        j("survivingAppUser", false)
        j("reason", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurvivingAppUserDtoSerializer, Jm.p0_2.a)

    override fun deserialize(decoder: Decoder): UserMergeDataDto {
        val descriptor = this.descriptor
        val composite = decoder.b(descriptor)

        var survivingAppUser: SurvivingAppUserDto? = null
        var reason: String? = null
        var seen = 0
        var readMore = 1
        while (readMore != 0) {
            val index = composite.t(descriptor)
            when {
                index == -1 -> readMore = 0
                index == 0 -> {
                    survivingAppUser = composite.D(descriptor, 0, SurvivingAppUserDtoSerializer, survivingAppUser) as SurvivingAppUserDto?
                    seen = seen or 1
                }
                index == 1 -> {
                    reason = composite.i(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw Fm.m_2(index)
            }
        }
        composite.c(descriptor)
        return UserMergeDataDto(seen, survivingAppUser, reason)
    }

    override fun serialize(encoder: Encoder, value: UserMergeDataDto) {
        val descriptor = this.descriptor
        val composite = encoder.b(descriptor)
        composite.e(descriptor, 0, SurvivingAppUserDtoSerializer, value.survivingAppUser)
        composite.r(descriptor, 1, value.reason)
        composite.c(descriptor)
    }
}
