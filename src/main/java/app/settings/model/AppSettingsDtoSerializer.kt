/*
 * Converts AppSettingsDto to and from kotlinx serialization formats, where the type has one
 * required Boolean element. The descriptor lists that element, multiConvoEnabled, at index 0. Both
 * directions rely on that index. deserialize reads the indices the decoder reports, records each
 * element it sees in a bitmask, and checks the mask before it builds the object. serialize writes
 * the Boolean back at the same index.
 */
package app.settings.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@InternalSerializationApi
object AppSettingsDtoSerializer : GeneratedSerializer<AppSettingsDto> {
    /**
     * The element count of 1 and the element order here must match the indices that deserialize
     * and serialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppSettingsDto", this, 1)
        .apply {
            addElement("multiConvoEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): AppSettingsDto {
        var bitMask0 = 0
        // This false is only a placeholder; the bitmask, not this value, shows whether the field
        // was decoded.
        var multiConvoEnabled: Boolean = false

        val input = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // The loop exits on DECODE_DONE, and any index other than 0 is rejected.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    multiConvoEnabled = input.decodeBooleanElement(descriptor, 0)
                    // Setting bit 0 records that multiConvoEnabled was present in the input.
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)
        // The single field is required
        if (1 != (bitMask0 and 1)) {
            // This runs when element 0 never appeared, for example with empty structured input.
            // The mask 0 against the expected mask 1 marks the missing field.
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return AppSettingsDto(
            multiConvoEnabled = multiConvoEnabled
        )
    }

    override fun serialize(encoder: Encoder, value: AppSettingsDto) {
        val output = encoder.beginStructure(descriptor)
        // Index 0 matches the descriptor element, so the output decodes back through deserialize.
        output.encodeBooleanElement(descriptor, 0, value.multiConvoEnabled)
        output.endStructure(descriptor)
    }
}
