/*
 * Converts UserMergeDataDto to and from a structure holding a nested surviving app user and a
 * reason string. The nested part is delegated to its own serializer. The seen-field mask is handed
 * to the DTO's constructor along with whatever values were read.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UserMergeDataDtoSerializer : GeneratedSerializer<UserMergeDataDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.UserMergeDataDTO") {
        element("survivingAppUser", SurvivingAppUserDtoSerializer.descriptor)
        element("reason", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurvivingAppUserDtoSerializer, String.serializer())

    override fun deserialize(decoder: Decoder): UserMergeDataDto {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        // Both values start as null and stay null if their element never appears; the seen mask
        // records that case.
        var survivingAppUser: SurvivingAppUserDto? = null
        var reason: String? = null
        var seen = 0
        var readMore = 1
        while (readMore != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when {
                // Decoding does not depend on element order: each index is handled whenever the
                // decoder reports it, and any index other than 0 or 1 fails the whole decode.
                index == -1 -> readMore = 0
                index == 0 -> {
                    // The current value is passed back in, so if survivingAppUser appears more
                    // than once, the nested serializer receives the earlier result.
                    survivingAppUser = composite.decodeSerializableElement(descriptor, 0, SurvivingAppUserDtoSerializer, survivingAppUser) as SurvivingAppUserDto?
                    seen = seen or 1
                }
                index == 1 -> {
                    reason = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // For example, input carrying only reason gives seen = 2 with survivingAppUser still null.
        return UserMergeDataDto(seen, survivingAppUser, reason)
    }

    override fun serialize(encoder: Encoder, value: UserMergeDataDto) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Both elements are written on every call, element 0 first, in the descriptor's order.
        composite.encodeSerializableElement(descriptor, 0, SurvivingAppUserDtoSerializer, value.survivingAppUser)
        composite.encodeStringElement(descriptor, 1, value.reason)
        composite.endStructure(descriptor)
    }
}
