/*
 * Hand-written generated-style serializer for `Schedule`, whose only element is a required
 * "frequency" that is read and written through `FrequencySerializer`. The descriptor is built once
 * in `init`, and both directions read and write element index 0 against it. Deserializing loops
 * over element indices, records in a bitmask whether the field was seen, and reports a missing
 * field through the library's internal helper. The file-level suppression is what lets it reach
 * those internal kotlinx APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package solsavel.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ScheduleSerializer : GeneratedSerializer<Schedule> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name given here is the one formats see, and the element count of 1 matches
        // the single `addElement` call.
        var pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.solsavel.model.Schedule", this, 1)
        // Passing `false` marks "frequency" as not optional.
        pluginGeneratedSerialDescriptor.addElement("frequency", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * The array order must match descriptor indices, so `FrequencySerializer` sits at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FrequencySerializer)
    }

    override fun deserialize(decoder: Decoder): Schedule {
        var serialDescriptor = descriptor
        var beginStructure = decoder.beginStructure(serialDescriptor)
        var frequency: Frequency? = null
        // `seen` is a bitmask in which bit 0 means "frequency" was read; it is passed to
        // `throwMissingFieldException` so the error can name the missing element.
        var seen = 0
        var reading = true
        // Reads until the decoder reports -1. Any index other than 0 is not in the descriptor, so
        // it throws SerializationException.
        while (reading) {
            var decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                // The earlier value is passed in as the previous value in case the element appears
                // more than once.
                frequency = beginStructure.decodeSerializableElement(serialDescriptor, 0, FrequencySerializer, frequency)
                seen = 1
            } else {
                throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }
        beginStructure.endStructure(serialDescriptor)
        // "frequency" is a required field
        if (seen == 0) {
            throwMissingFieldException(seen, 1, serialDescriptor)
        }
        // Getting here means `seen` was 1, so `frequency` was assigned during the loop.
        return Schedule(frequency as Frequency)
    }

    override fun serialize(encoder: Encoder, value: Schedule) {
        var serialDescriptor = descriptor
        var beginStructure = encoder.beginStructure(serialDescriptor)
        // "frequency" has no default, so it is always written, with no check for skipping default
        // values.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, FrequencySerializer, value.frequency)
        beginStructure.endStructure(serialDescriptor)
    }
}
