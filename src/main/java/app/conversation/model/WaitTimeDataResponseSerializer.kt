/*
 * Reads and writes a WaitTimeDataResponse as a structure with one required element, data, holding
 * a WaitTimeData. serialize writes that element at index 0. deserialize loops over element indices
 * until the decoder reports the end, records each element it sees in a bit mask, and fails if data
 * never appeared. The descriptor's element list and childSerializers must stay in step, because
 * index 0 refers to both.
 */
package app.conversation.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WaitTimeDataResponseSerializer : GeneratedSerializer<WaitTimeDataResponse> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(WaitTimeData.serializer())
    }

    override fun serialize(encoder: Encoder, value: WaitTimeDataResponse) {
        val descriptor = this.descriptor
        val composeEncoder = encoder.beginStructure(descriptor)
        composeEncoder.encodeSerializableElement(descriptor, 0, WaitTimeData.serializer(), value.waitTimeData)
        composeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WaitTimeDataResponse {
        var waitTimeData: WaitTimeData? = null
        var reading = true
        // Bit mask of the elements read so far
        var seenMask = 0
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure marker.
            if (index == -1) {
                reading = false
                continue
            }
            // Only index 0 exists, so any other index, including one for an unrecognized key,
            // aborts decoding.
            if (index != 0) {
                throw SerializationException("An unknown field for index $index")
            }
            // If data appears more than once, it is decoded again with the earlier value passed in
            // as the previous value.
            waitTimeData = compositeDecoder.decodeSerializableElement(descriptor, 0, WaitTimeData.serializer(), waitTimeData)
            seenMask = seenMask or 1
        }
        compositeDecoder.endStructure(descriptor)
        // "data" is required
        if ((seenMask and 1) != 1) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        // The non-null assertion holds because the mask check above ensures data was decoded.
        return WaitTimeDataResponse(waitTimeData!!)
    }

    /**
     * The serial name is a fixed string, independent of this class's own package.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.model.WaitTimeDataResponse") {
        element("data", childSerializers()[0].descriptor, isOptional = false)
    }
}
