/*
 * Converts CoordinatesDto to and from a two-element structure of doubles. The descriptor fixes
 * element names and indices. deserialize reads elements in whatever order the decoder reports them
 * and records which ones arrived, while serialize always writes both in index order.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CoordinatesDtoSerializer : GeneratedSerializer<CoordinatesDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.CoordinatesDto"
    ) {
        element("lat", Double.serializer().descriptor)
        // The Kotlin property is lon, but the encoded name is "long"; renaming this element
        // changes the wire format.
        element("long", Double.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): CoordinatesDto {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Absent elements keep 0.0, so only the seen bits distinguish a real 0.0 from a missing
        // value.
        var lat = 0.0
        var lon = 0.0
        var seen = 0
        var readMore = 1
        while (readMore != 0) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 is the decoder's done marker, so the loop runs until the input reports no more
            // elements rather than stopping after two reads.
            if (index == -1)
                readMore = 0
            else if (index == 0) {
                lat = composite.decodeDoubleElement(descriptor, 0)
                // Bit 1 marks lat and bit 2 marks lon, so seen is 3 when both were read and 1 when
                // only lat was.
                seen = seen or 1
            } else if (index == 1) {
                lon = composite.decodeDoubleElement(descriptor, 1)
                seen = seen or 2
            } else
                throw SerializationException("An unknown field for index $index")
        }
        composite.endStructure(descriptor)
        return CoordinatesDto(lat, lon, seen)
    }

    override fun serialize(encoder: Encoder, value: CoordinatesDto) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.lat)
        composite.encodeDoubleElement(descriptor, 1, value.lon)
        composite.endStructure(descriptor)
    }
}
