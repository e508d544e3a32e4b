/*
 * Converts RealtimeSettingsDto to and from a structure of five required elements: enabled,
 * baseUrl, retryInterval, maxConnectionAttempts and connectionDelay. Decoding fills local
 * variables in whatever order the format reports indices and records each seen index as one bit in
 * a mask. It builds the object only after checking that every bit is set. Encoding writes all five
 * elements in index order and never skips any of them.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object RealtimeSettingsDtoSerializer : GeneratedSerializer<RealtimeSettingsDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.RealtimeSettingsDto") {
    element("enabled", childSerializers()[0].descriptor, isOptional = false)
    element("baseUrl", childSerializers()[1].descriptor, isOptional = false)
    element("retryInterval", childSerializers()[2].descriptor, isOptional = false)
    element("maxConnectionAttempts", childSerializers()[3].descriptor, isOptional = false)
    element("connectionDelay", childSerializers()[4].descriptor, isOptional = false)
  }

  /**
   * Positions in this array line up with descriptor indices 0 to 4, so index 1 is the String
   * serializer for baseUrl.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer(),
      Int.serializer(), Int.serializer(), Int.serializer())

  override fun deserialize(decoder: Decoder): app.dto.RealtimeSettingsDto {
    var enabled: Boolean = false
    // Bit n is set once element n has been decoded; for example, reading only enabled and
    // retryInterval leaves 0b00101, which fails the 0b11111 check below.
    var seenMask: Int = 0
    // Stays null until index 1 is read; the mask check runs before the !! below, so a missing
    // baseUrl raises the missing-field error rather than a NullPointerException.
    var baseUrl: String? = null
    var retryInterval: Int = 0
    var maxConnectionAttempts: Int = 0
    var connectionDelay: Int = 0
    val input = decoder.beginStructure(descriptor)
    outputLoop@ while (true) {
      // Unknown indices throw SerializationException, while a repeated index simply overwrites the
      // earlier value.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        DECODE_DONE -> break@outputLoop
        0 -> {
          enabled = input.decodeBooleanElement(descriptor, 0)
          seenMask = seenMask or 0b1
        }
        1 -> {
          baseUrl = input.decodeStringElement(descriptor, 1)
          seenMask = seenMask or 0b10
        }
        2 -> {
          retryInterval = input.decodeIntElement(descriptor, 2)
          seenMask = seenMask or 0b100
        }
        3 -> {
          maxConnectionAttempts = input.decodeIntElement(descriptor, 3)
          seenMask = seenMask or 0b1000
        }
        4 -> {
          connectionDelay = input.decodeIntElement(descriptor, 4)
          seenMask = seenMask or 0b10000
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    input.endStructure(descriptor)
    // All five elements are required
    if (0b11111 != (seenMask and 0b11111)) {
      throwMissingFieldException(seenMask, 0b11111, descriptor)
    }
    return RealtimeSettingsDto(
      enabled = enabled,
      baseUrl = baseUrl!!,
      retryInterval = retryInterval,
      maxConnectionAttempts = maxConnectionAttempts,
      connectionDelay = connectionDelay
    )
  }

  /**
   * Every element is always written, so the output never lacks a field that deserialize requires.
   */
  override fun serialize(encoder: Encoder, `value`: app.dto.RealtimeSettingsDto) {
    val output = encoder.beginStructure(descriptor)
    output.encodeBooleanElement(descriptor, 0, `value`.enabled)
    output.encodeStringElement(descriptor, 1, `value`.baseUrl)
    output.encodeIntElement(descriptor, 2, `value`.retryInterval)
    output.encodeIntElement(descriptor, 3, `value`.maxConnectionAttempts)
    output.encodeIntElement(descriptor, 4, `value`.connectionDelay)
    output.endStructure(descriptor)
  }
}
