/*
 * Hand-written kotlinx serializer for ConversationsPagination that reads and writes a structure of
 * two elements, a conversation list and a hasMore flag. The descriptor is built from
 * childSerializers, while deserialize and serialize take their element serializers from the
 * GeneratedSerializer returned by ConversationsPagination.serializer(). Both paths therefore rely
 * on that serializer keeping the same element order. Decoding loops over element indices until
 * DECODE_DONE and throws when either element never appeared.
 */
package app.conversation.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serializer for [ConversationsPagination]; both elements are required.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ConversationsPaginationSerializer : GeneratedSerializer<ConversationsPagination> {
    /**
     * The order of these elements fixes the indices 0 and 1 that decodeElementIndex returns and
     * the encode calls use; isOptional = false marks both as required.
     */
    override val descriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.model.ConversationsPagination") {
        element("conversations", childSerializers()[0].descriptor, isOptional = false)
        element("hasMore", childSerializers()[1].descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers : Array<KSerializer<*>?> = arrayOfNulls(2)
        // Index 0 is the list serializer for the conversations element; encoding and decoding
        // both obtain it from here.
        serializers[0] = kotlinx.serialization.serializer<List<Conversation>>()
        serializers[1] = Boolean.serializer()
        // The cast only drops nullability, since both slots were filled above.
        return serializers as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): ConversationsPagination {
        val descriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = (ConversationsPagination.serializer() as GeneratedSerializer<*>).childSerializers()
        var conversations: List<Conversation>? = null
        // hasMore starts as false, so a separate flag is needed to tell a decoded false from an
        // absent element.
        var hasMore = false
        var hasMoreDecoded = false
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    conversations = input.decodeSerializableElement(
                        descriptor, 0,
                        serializers[0] as KSerializer<List<Any>>, conversations
                    ) as List<Conversation>?
                }
                1 -> {
                    hasMore = input.decodeBooleanElement(descriptor, 1)
                    hasMoreDecoded = true
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure runs before the missing-field checks, so a missing element is reported only
        // after the whole structure has been read.
        input.endStructure(descriptor)
        // Example: input holding only conversations throws MissingFieldException for hasMore, and
        // input {"hasMore":false} throws it for conversations.
        return ConversationsPagination(
            conversations ?: throw MissingFieldException("conversations", descriptor.serialName),
            if (hasMoreDecoded) hasMore else throw MissingFieldException("hasMore", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: ConversationsPagination) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are always written, matching their required status in the descriptor.
        output.encodeSerializableElement<Any>(
            descriptor, 0,
            (ConversationsPagination.serializer() as GeneratedSerializer<*>).childSerializers()[0] as KSerializer<Any>, value.conversations
        )
        output.encodeBooleanElement(descriptor, 1, value.hasMore)
        output.endStructure(descriptor)
    }
}
