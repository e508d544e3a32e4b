// Stand-in for the support-chat SDK's generated serializer of ResponseTimeDto (the SDK is not
// served; the tree holds the class in its compiled Java form, which the serialization plugin does
// not read): the response time's upper and lower bounds and its value, all required.
package app.conversation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ResponseTimeSerializer : KSerializer<ResponseTimeDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ResponseTimeDto") {
            element<Int>("upper")
            element<Int>("lower")
            element<Int>("value")
        }

    override fun deserialize(decoder: Decoder): ResponseTimeDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        val values = IntArray(3)
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0, 1, 2 -> {
                    values[index] = decodeIntElement(descriptor, index)
                    seen = seen or (1 shl index)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        ResponseTimeDto(seen, values[0], values[1], values[2])
    }

    override fun serialize(encoder: Encoder, value: ResponseTimeDto) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.upper)
        encodeIntElement(descriptor, 1, value.lower)
        encodeIntElement(descriptor, 2, value.value)
    }
}
