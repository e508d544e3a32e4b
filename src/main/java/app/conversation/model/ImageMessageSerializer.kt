/*
 * Writes and reads TextMessage values as a five-element structure whose descriptor, with serial
 * name text, is built once in init from childSerializers. Both serialize and deserialize take the
 * actions and sourceType serializers from TextMessage's own generated serializer by index, so
 * indices 1 and 3 must match that serializer's element order. Writing skips optional elements that
 * still hold their defaults unless the format asks for defaults. Reading records which indices
 * arrived in a bitmask, so absent elements can be restored to those same defaults.
 */
package app.conversation.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ImageMessageSerializer : GeneratedSerializer<TextMessage> {
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: TextMessage) {
        // The descriptor is assigned in init, so it exists before any call reaches this point.
        val serialDesc = ImageMessageSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        val self = value;
        output.encodeStringElement(serialDesc, 0, self.text);
        val childSerializers = (TextMessage.serializer() as GeneratedSerializer<*>).childSerializers()
        // Each optional element is written only when the format wants defaults or the value
        // differs from its default, which is null, null, BOT and false in turn; for example, null
        // actions and a BOT source under a format that omits defaults leave only text and any
        // non-default htmlText or blockChatInput in the output.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.actions != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                childSerializers[1] as KSerializer<List<ButtonSource>>,
                value.actions
            );
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.htmlText != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.htmlText);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.sourceType != SourceType.BOT) {
            output.encodeSerializableElement(
                serialDesc,
                3,
                childSerializers[3] as KSerializer<SourceType>,
                value.sourceType
            );
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.blockChatInput != false) {
            output.encodeNullableSerializableElement(serialDesc, 4, Boolean.serializer(), value.blockChatInput);
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): TextMessage {
        var flag = true
        // Bitmask of decoded indices, one bit per element: 0x01 text, 0x02 actions, 0x04 htmlText,
        // 0x08 sourceType, 0x10 blockChatInput.
        var seen1 = 0;
        var local0: String? = null
        var local1: List<ButtonSource>? = null
        var local2: String? = null
        var local3: SourceType? = null
        var local4: Boolean? = null
        val serialDesc = ImageMessageSerializer.descriptor
        val input = decoder.beginStructure(serialDesc)
        // Looked up again on every call rather than kept in a field.
        val childSerializers = (TextMessage.serializer() as GeneratedSerializer<*>).childSerializers()
        while (flag) {
            // Loops until -1, meaning no more elements. Any index outside 0 to 4 throws
            // SerializationException.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> flag = false
                0 -> {
                    local0 = input.decodeStringElement(serialDesc, 0)
                    seen1 = seen1 or 0x00000001;
                }
                1 -> {
                    // The value read so far is handed back to the decoder as the previous value
                    // for this element.
                    local1 = input.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        childSerializers[1] as KSerializer<List<ButtonSource>?>,
                        local1,
                    )
                    seen1 = seen1 or 0x00000002;
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        String.serializer(),
                        local2,
                    )
                    seen1 = seen1 or 0x00000004;
                }
                3 -> {
                    local3 = input.decodeSerializableElement(
                        serialDesc,
                        3,
                        childSerializers[3] as KSerializer<SourceType>,
                        local3,
                    )
                    seen1 = seen1 or 0x00000008;
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        Boolean.serializer(),
                        local4,
                    )
                    seen1 = seen1 or 0x00000010;
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(serialDesc)
        // Element "text" is required; the other elements fall back to their defaults
        if ((seen1 and 0x00000001) == 0) {
            throw MissingFieldException("text", serialDesc.serialName)
        }
        // actions and htmlText stay null when absent, sourceType becomes BOT and blockChatInput
        // false when their bits are unset, and an explicit null for blockChatInput is kept; for
        // example, seen1 = 0x01 yields text with null, null, BOT and false.
        return TextMessage(
            local0!!,
            local1,
            local2,
            if ((seen1 and 0x00000008) == 0) SourceType.BOT else local3!!,
            if ((seen1 and 0x00000010) == 0) false else local4,
        )
    }

    /**
     * Index 1 is wrapped as nullable here while index 3 is reused unchanged; this array supplies
     * the element descriptors built in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = (TextMessage.serializer() as GeneratedSerializer<*>).childSerializers()
        return arrayOf(
            String.serializer(),
            (childSerializers[1] as KSerializer<Any>).nullable,
            String.serializer().nullable,
            childSerializers[3],
            Boolean.serializer().nullable,
        )
    }

    /**
     * Marking elements 1 to 4 optional lets decoders accept input that carries only text, which
     * deserialize then fills with defaults.
     */
    init {
        val childSerializers = childSerializers()
        descriptor = buildClassSerialDescriptor("text") {
            element("text", childSerializers[0].descriptor)
            element("actions", childSerializers[1].descriptor, isOptional = true)
            element("htmlText", childSerializers[2].descriptor, isOptional = true)
            element("sourceType", childSerializers[3].descriptor, isOptional = true)
            element("blockChatInput", childSerializers[4].descriptor, isOptional = true)
        }
    }
}
