// Stand-ins for the support-chat SDK's contextual JSON serializers (the SDK is not served): a Date
// as epoch milliseconds, any value and a DynamicValue as their text.
package serialization

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("serialization.Date", PrimitiveKind.LONG)
    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time)
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
}

object AnyValueSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("serialization.AnyValue", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): Any = decoder.decodeString()
}

class DynamicValue(val value: Any?)

object DynamicValueSerializer : KSerializer<DynamicValue> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("serialization.DynamicValue", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: DynamicValue) = encoder.encodeString(value.value.toString())
    override fun deserialize(decoder: Decoder): DynamicValue = DynamicValue(decoder.decodeString())
}
