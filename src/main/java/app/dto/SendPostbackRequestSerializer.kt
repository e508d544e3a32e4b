/*
 * Serializes SendPostbackRequestDto as a structure with an author element at index 0 and a
 * postback element at index 1. deserialize reads element indices until DECODE_DONE and records
 * each one it sees in a bit mask. It fails unless both bits are set. serialize writes the two
 * elements in index order. The descriptor, childSerializers and the indices in both methods must
 * stay in the same order.
 */
package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SendPostbackRequestSerializer : GeneratedSerializer<SendPostbackRequestDto> {
  override val descriptor: SerialDescriptor

  init {
    // Element descriptors come from childSerializers by position, so index 0 must stay AuthorDto
    // and index 1 PostbackDto.
    descriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendPostbackRequestDto") {
        element("author", childSerializers()[0].descriptor, isOptional = false)
        element("postback", childSerializers()[1].descriptor, isOptional = false)
    }
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AuthorDto.serializer(), PostbackDto.serializer())

  public override fun deserialize(decoder: Decoder): SendPostbackRequestDto {
    val descriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var local0: AuthorDto? = null

    var local1: PostbackDto? = null

    // Bit 1 marks author and bit 2 marks postback. For example, input with only an author gives a
    // mask of 1, and 1 and 3 is 1, not 3, so the missing-field exception is thrown.
    var bitMask0: Int = 0
    var index: Int
    var one: Boolean = true
    while(one) {
        index = composite.decodeElementIndex(descriptor)
        when (index) {
            0 -> {
                bitMask0 = bitMask0 or 1
                local0 = composite.decodeSerializableElement(descriptor, 0, AuthorDto.serializer(), local0)
            }
            1 -> {
                bitMask0 = bitMask0 or 2
                local1 = composite.decodeSerializableElement(descriptor, 1, PostbackDto.serializer(), local1)
            }
            // DECODE_DONE stops the loop, and any index other than 0 or 1 raises an exception.
            CompositeDecoder.DECODE_DONE -> one = false
            else -> throw SerializationException("An unknown field for index $index")
        }
    }

    composite.endStructure(descriptor)

    // Both fields are required.
    if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)

    // Both locals were assigned by this point because the mask check passed, so the non-null
    // assertions cannot fail.
    return SendPostbackRequestDto(local0!!, local1!!)
  }

  public override fun serialize(encoder: Encoder, `value`: SendPostbackRequestDto) {
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)

    composite.encodeSerializableElement(descriptor, 0, AuthorDto.serializer(), `value`.author)
    composite.encodeSerializableElement(descriptor, 1, PostbackDto.serializer(), `value`.postback)

    composite.endStructure(descriptor)
  }
}
