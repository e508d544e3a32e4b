/*
 * Converts ConversationsPaginationDto to and from a structure with one optional boolean element,
 * hasMore. The descriptor and childSerializers share index 0, so the element's descriptor comes
 * from the Boolean serializer. deserialize reads indices until DECODE_DONE, and serialize writes
 * index 0 only when the value differs from false or the format asks for defaults. Both sides open
 * and close the structure with the same descriptor.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ConversationsPaginationDtoSerializer : GeneratedSerializer<ConversationsPaginationDto> {
  /**
   * Formats that record a serial name see this string, not the app.dto package of the Kotlin
   * class.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto") {
    element("hasMore", childSerializers()[0].descriptor, isOptional = true)
  }

  /**
   * The descriptor reads position 0 of this array, so its order must match the element order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

  /**
   * An empty object decodes as hasMore = false, and any index other than 0 throws
   * SerializationException.
   */
  override fun deserialize(decoder: Decoder): app.dto.ConversationsPaginationDto {
    // hasMore is optional and falls back to false when absent
    var hasMore: Boolean = false
    val input = decoder.beginStructure(descriptor)
    outputLoop@ while (true) {
      // Formats may report indices in any order or skip absent ones, and DECODE_DONE ends the
      // object.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        DECODE_DONE -> break@outputLoop
        0 -> {
          hasMore = input.decodeBooleanElement(descriptor, 0)
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // endStructure comes after the loop so the decoder can finish consuming the object.
    input.endStructure(descriptor)
    return ConversationsPaginationDto(1,
      hasMore
    )
  }

  override fun serialize(encoder: Encoder, `value`: app.dto.ConversationsPaginationDto) {
    val output = encoder.beginStructure(descriptor)
    // The default value false is only written when the format asks for defaults
    if (output.shouldEncodeElementDefault(descriptor, 0) || `value`.hasMore != false) {
      output.encodeBooleanElement(descriptor, 0, `value`.hasMore)
    }
    output.endStructure(descriptor)
  }
}
