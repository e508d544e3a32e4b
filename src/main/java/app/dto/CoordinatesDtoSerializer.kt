package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoordinatesDtoSerializer : Jm.C_2<CoordinatesDto> {
    override val descriptor: SerialDescriptor = Jm.c0_2(
        "zendesk.conversationkit.android.internal.rest.model.CoordinatesDto",
        this,
        2
    ).apply {
        j("lat", false)
        j("long", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Jm.u_2.a, Jm.u_2.a)

    override fun deserialize(decoder: Decoder): CoordinatesDto {
        val descriptor = this.descriptor
        val composite = decoder.b(descriptor)
        var lat = 0.0
        var lon = 0.0
        var seen = 0
        var readMore = 1
        while (readMore != 0) {
            val index = composite.t(descriptor)
            if (index == -1)
                readMore = 0
            else if (index == 0) {
                lat = composite.C(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                lon = composite.C(descriptor, 1)
                seen = seen or 2
            } else
                throw Fm.m_2(index)
        }
        composite.c(descriptor)
        return CoordinatesDto(lat, lon, seen)
    }

    override fun serialize(encoder: Encoder, value: CoordinatesDto) {
        val descriptor = this.descriptor
        val composite = encoder.b(descriptor)
        composite.G(descriptor, 0, value.lat)
        composite.G(descriptor, 1, value.lon)
        composite.c(descriptor)
    }
}
