// Stand-in for the support-chat SDK's generated serializer of TypingSettingsDto (the SDK is not
// served; the tree holds the class in its compiled Java form, which the serialization plugin does
// not read): whether typing activity is on, required.
package app.dto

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

object TypingSettingsDtoSerializer : KSerializer<TypingSettingsDto> {
    @JvmField
    val instance = this

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto") {
            element<Boolean>("enabled")
        }

    override fun deserialize(decoder: Decoder): TypingSettingsDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        var enabled = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    enabled = decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        TypingSettingsDto(seen, enabled)
    }

    override fun serialize(encoder: Encoder, value: TypingSettingsDto) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
    }
}
