// Stand-in for the support-chat SDK's enum serializer with a fallback constant (internal to the
// SDK): values are written by their serial name (@SerialName, else the constant name) and an
// unknown name decodes as the fallback.
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumSerializerBase<T : Enum<T>>(
    private val values: Array<T>,
    private val fallback: T,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(fallback.javaClass.name, PrimitiveKind.STRING)

    private fun serialName(value: T): String =
        value.javaClass.getField(value.name).getAnnotation(SerialName::class.java)?.value ?: value.name

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(serialName(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        return values.firstOrNull { serialName(it) == name } ?: fallback
    }
}
