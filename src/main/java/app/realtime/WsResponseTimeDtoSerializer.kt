/*
 * Hand-written kotlinx serializer that reads and writes WsResponseTimeDto as a structure of two
 * Long elements, upper at index 0 and lower at index 1.
 */
package app.realtime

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

internal object WsResponseTimeDtoSerializer : KSerializer<WsResponseTimeDto> {
    /**
     * Element names here are the keys matched on input and written on output.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.faye.WsResponseTimeDto") {
            element<Long>("upper")
            element<Long>("lower")
        }

    override fun deserialize(decoder: Decoder): WsResponseTimeDto =
        decoder.decodeStructure(descriptor) {
            // Fields absent from the input stay 0, e.g. input with only lower 7 decodes to
            // WsResponseTimeDto(0, 7).
            var upper: Long = 0
            var lower: Long = 0
            loop@ while (true) {
                // Elements may arrive in any order; each index returned is stored in its field
                // until DECODE_DONE.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> upper = decodeLongElement(descriptor, i)
                    1 -> lower = decodeLongElement(descriptor, i)
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            WsResponseTimeDto(upper, lower)
        }

    override fun serialize(encoder: Encoder, value: WsResponseTimeDto) {
        encoder.encodeStructure(descriptor) {
            // Writes in descriptor order, so output has upper before lower.
            encodeLongElement(descriptor, 0, value.upper)
            encodeLongElement(descriptor, 1, value.lower)
        }
    }
}
