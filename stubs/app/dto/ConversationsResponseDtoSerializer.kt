// Stand-in for the support-chat SDK's generated serializer of ConversationsResponseDto (the SDK is
// not served): the user's settings, a page of conversations, its pagination and the app users,
// all required. The conversations and app users use the serializers the DTO's companion holds.
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Suppress("UNCHECKED_CAST")
object ConversationsResponseDtoSerializer : KSerializer<ConversationsResponseDto> {
    private val children: Array<KSerializer<Any>> by lazy {
        arrayOf(
            UserSettingsDto.serializer(),
            ConversationsResponseDto.childSerializers[1]!!.value,
            ConversationsPaginationDtoSerializer,
            AppUserDto.serializer(),
            ConversationsResponseDto.childSerializers[4]!!.value,
        ).map { it as KSerializer<Any> }.toTypedArray()
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsResponseDto") {
            element("settings", UserSettingsDto.serializer().descriptor)
            element("conversations", (ConversationsResponseDto.childSerializers[1]!!.value as KSerializer<*>).descriptor)
            element("conversationsPagination", ConversationsPaginationDtoSerializer.descriptor)
            element("appUser", AppUserDto.serializer().descriptor)
            element("appUsers", (ConversationsResponseDto.childSerializers[4]!!.value as KSerializer<*>).descriptor)
        }

    override fun deserialize(decoder: Decoder): ConversationsResponseDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        val values = arrayOfNulls<Any>(5)
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                in 0..4 -> {
                    values[index] = decodeSerializableElement(descriptor, index, children[index], values[index])
                    seen = seen or (1 shl index)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        ConversationsResponseDto(
            seen, values[0] as SettingsDto, values[1] as List<Any>, values[2] as ConversationsPaginationDto,
            values[3] as AppUserDto, values[4] as Map<Any, Any>,
        )
    }

    override fun serialize(encoder: Encoder, value: ConversationsResponseDto) = encoder.encodeStructure(descriptor) {
        val fields = arrayOf<Any>(value.settings, value.conversations, value.conversationsPagination, value.appUser, value.appUsers)
        fields.forEachIndexed { index, field -> encodeSerializableElement(descriptor, index, children[index], field) }
    }
}
