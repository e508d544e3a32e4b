/*
 * Serializer for PostbackDto, a structure with one required string field, actionId. Decoding reads
 * element indices until the decoder reports it is done, notes whether actionId appeared, and
 * builds the DTO only if it did. Encoding writes that one field between beginStructure and
 * endStructure.
 */
package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PostbackDtoSerializer : GeneratedSerializer<PostbackDto> {

    /**
     * The descriptor has a single non-optional element, so index 0 in the methods below always
     * means actionId.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.PostbackDto") {
            element("actionId", String.serializer().descriptor, isOptional = false)
        }

    /**
     * One entry per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PostbackDto {
        val composite = decoder.beginStructure(descriptor)
        var actionId: String? = null
        var reading = true
        var seen = 0
        // Elements are read until DECODE_DONE. Index 0 is the only known field, and any other
        // index throws SerializationException.
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    throw SerializationException("An unknown field for index $index")
                }
                actionId = composite.decodeStringElement(descriptor, 0)
                // Setting the mask to 1 marks actionId as seen. If actionId appears twice, the
                // later value overwrites the earlier one.
                seen = 1
                continue
            }
            reading = false
        }
        // endStructure runs after the loop so the decoder can finish consuming the structure
        // before the missing-field check.
        composite.endStructure(descriptor)
        // The seen-fields mask reports a missing required field
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! cannot fail here: seen is 1 only after decodeStringElement stored a non-null
        // string.
        return PostbackDto(actionId!!)
    }

    override fun serialize(encoder: Encoder, value: PostbackDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.actionId)
        composite.endStructure(descriptor)
    }
}
