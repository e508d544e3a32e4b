/*
 * Serializes NewConversation as a structure with one optional element, onExit. serialize writes it
 * only when the encoder wants defaults or the value differs from ReturnToConversationList.
 * deserialize reads element indices until DECODE_DONE, keeps the last onExit read, and uses the
 * same default when none was present, so an omitted field and the default decode to the same
 * object.
 */
package app.messaging.screen

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = NewConversation::class)
internal object NewConversationSerializer : GeneratedSerializer<NewConversation> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "zendesk.android.messaging.MessagingScreen.NewConversation"
        ) {
            // Index 0 is the only element; isOptional lets input leave it out.
            element("onExit", ConversationExit.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: NewConversation) {
        encoder.beginStructure(descriptor).run {

            // onExit is written only when the encoder asks for defaults
            // or when it differs from the default value.

            if (shouldEncodeElementDefault(descriptor, 0) ||
                value.onExit != ConversationExit.ReturnToConversationList
            ) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    ConversationExit.serializer(),
                    value.onExit
                )
            }

            // Closes the structure even when nothing was written, so default output is an empty
            // structure.
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): NewConversation {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Null means no onExit has been read yet; it is also passed as the previous value to the
        // decode call.
        var onExit: ConversationExit? = null

        // Reads until DECODE_DONE. Any index other than 0 throws SerializationException.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // If onExit appears twice, the later value replaces the earlier one.
                    onExit = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        ConversationExit.serializer(),
                        onExit,
                    )
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // A missing field falls back to ReturnToConversationList, the value serialize may skip, so
        // such output decodes back to an equal object.
        return NewConversation(
            onExit = if (onExit != null) onExit else ConversationExit.ReturnToConversationList,
        )
    }

    /**
     * Returns one serializer, matching the single element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ConversationExit.serializer())
}
