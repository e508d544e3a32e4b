/*
 * Converts ShareAction to and from a three-element structure named "share": an action type, an id
 * and an optional string map. The descriptor, childSerializers and the decode loop all depend on
 * the same index order 0, 1, 2. Decoding accepts elements in any order, requires the type and id,
 * and defaults metadata to an empty map. Encoding takes the type from the value's source and
 * writes metadata only when needed.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.conversation.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object ShareSerializer : GeneratedSerializer<ShareAction> {
    /**
     * Built from childSerializers(), so each element's descriptor comes from the serializer at the
     * same index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("share") {
            element("messageActionType", childSerializers()[0].descriptor, isOptional = false)
            element("id", childSerializers()[1].descriptor, isOptional = false)
            // Optional, so a format may omit metadata; deserialize then substitutes an empty map.
            element("metadata", childSerializers()[2].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ActionType.serializer(),
        String.serializer(),
        MapSerializer(String.serializer(), String.serializer()),
    )

    override fun deserialize(decoder: Decoder): ShareAction {
        val input = decoder.beginStructure(descriptor)
        var messageActionType: ActionType? = null
        var id: String? = null
        var metadata: Map<String, String>? = null

        // Elements may arrive in any order; an index outside 0..2 throws SerializationException.
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> messageActionType = input.decodeSerializableElement(
                    descriptor, 0, ActionType.serializer(), messageActionType
                )

                // A repeated id element simply overwrites the earlier one.
                1 -> id = input.decodeStringElement(descriptor, 1)
                // Passing the previously decoded map lets a repeated metadata element merge into
                // it.
                2 -> metadata = input.decodeSerializableElement(
                    descriptor, 2, MapSerializer(String.serializer(), String.serializer()), metadata
                )

                else -> throw SerializationException("An unknown field for index $i")
            }
        }

        input.endStructure(descriptor)
        // The type element must be present even though only id and metadata reach the constructor;
        // a missing field is reported with the serial name "share".
        messageActionType ?: throw MissingFieldException("messageActionType", descriptor.serialName)
        return ShareAction(
            id ?: throw MissingFieldException("id", descriptor.serialName),
            metadata ?: emptyMap()
        )
    }

    override fun serialize(encoder: Encoder, value: ShareAction) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ActionType.serializer(), value.source)
        output.encodeStringElement(descriptor, 1, value.id)
        // Empty metadata is skipped unless the format encodes defaults; with defaults off and
        // metadata {}, element 2 is omitted and decoding restores {} through the fallback above.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.metadata != mapOf<String, String>()) {
            output.encodeSerializableElement(
                descriptor,
                2,
                MapSerializer(String.serializer(), String.serializer()),
                value.metadata
            )
        }
        output.endStructure(descriptor)
    }
}
