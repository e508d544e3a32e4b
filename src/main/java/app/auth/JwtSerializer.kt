/*
 * Reads and writes a KeyRecord as a two-element structure: a string external_id and a nullable
 * long exp. Field positions in the descriptor fix the indices that deserialize and serialize use.
 */
package app.auth

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("MagicNumber")
@OptIn(InternalSerializationApi::class)
public object JwtSerializer : GeneratedSerializer<KeyRecord> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.user.Jwt.Unified") {
            // Element 0; its position is the index matched in deserialize and written in
            // serialize.
            element("external_id", String.serializer().descriptor)
            // Element 1; nullable, so a null timestamp is written and read back as null.
            element("exp", Long.serializer().nullable.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Long.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): KeyRecord {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var extId: String? = null
        var expiry: Long? = null
        var shouldContinue = true
        // Bit 1 is set when external_id is read and bit 2 when exp is read; both present gives 3,
        // only exp gives 2.
        var mask = 0

        while (shouldContinue) {
            // The decoder returns -1 once no elements remain; any index other than 0 or 1 throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    extId = input.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    // The previous expiry is passed as the old value in case the element appears
                    // twice.
                    expiry = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), expiry)
                    mask = mask or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        input.endStructure(descriptor)
        // A missing field leaves its variable null, and the mask records which fields were seen.
        return KeyRecord(mask, expiry, extId)
    }

    override fun serialize(encoder: Encoder, value: KeyRecord) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // label is written as element 0 and timestamp as element 1.
        output.encodeStringElement(descriptor, 0, value.label)
        output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.timestamp)
        output.endStructure(descriptor)
    }
}
