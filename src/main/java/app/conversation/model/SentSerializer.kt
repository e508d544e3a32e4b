/*
 * Serializes SentBlock under the serial name "sent", with a required statusType element and an
 * optional id element. deserialize reads elements in whatever order the decoder yields them and
 * marks each one seen in a bitmask. It then builds SentBlock with the decoded id, or with its
 * default if the id was absent. serialize always writes the status type and writes the id only
 * when the format asks for defaults or the id is not "SENT".
 */
package app.conversation.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * GeneratedSerializer and shouldEncodeElementDefault are opt-in kotlinx.serialization APIs, so
 * both opt-ins are needed to implement this.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SentSerializer : GeneratedSerializer<SentBlock> {
    /**
     * The element indexes 0 and 1 must match the cases in deserialize and the indexes used in
     * serialize, and the descriptors come from childSerializers in the same order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("sent") {
        element("statusType", childSerializers()[0].descriptor, isOptional = false)
        element("id", childSerializers()[1].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StatusType.serializer(), String.serializer())
    override fun deserialize(decoder: Decoder): SentBlock {
        val descriptor = this.descriptor
        val serializer = StatusType.serializer()
        var statusType: StatusType? = null
        var id: String? = null
        // Bit 1 marks statusType as seen and bit 2 marks id; for example, input holding only
        // statusType leaves bits0 at 1, so the default id is used.
        var bits0 = 0
        var flag = true
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (flag) {
            // Loops until DECODE_DONE, and any index other than 0 or 1 throws
            // SerializationException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    statusType = compositeDecoder.decodeSerializableElement(descriptor, 0, serializer, statusType)
                    bits0 = bits0 or 1
                }
                1 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 1)
                    bits0 = bits0 or 2
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }
        // Closes the structure before the result is built, so the decoder has consumed the whole
        // object.
        compositeDecoder.endStructure(descriptor)
        // statusType is always SENT for this class; id keeps its default when absent.
        return if (bits0 and 2 != 0) SentBlock(id!!) else SentBlock()
    }

    override fun serialize(encoder: Encoder, value: SentBlock) {
        val serialDesc = this.descriptor
        val indexedValue = encoder.beginStructure(serialDesc)
        // The block's payload is always written as element 0, matching its non-optional descriptor
        // entry.
        indexedValue.encodeSerializableElement(serialDesc, 0, StatusType.serializer(), value.payload)
        // The id is only written when it differs from its default or defaults are encoded
        if (indexedValue.shouldEncodeElementDefault(serialDesc, 1) || value.id != "SENT") {
            indexedValue.encodeStringElement(serialDesc, 1, value.id)
        }
        indexedValue.endStructure(serialDesc)
    }
}
