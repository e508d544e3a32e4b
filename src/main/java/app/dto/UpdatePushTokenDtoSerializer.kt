/*
 * Serializer for UpdatePushTokenDto, whose two string fields may be null but must both be present.
 * Decoding accepts the fields in any order and marks each in a bit mask: 1 for
 * pushNotificationToken and 2 for integrationId. Once the decoder signals completion, it reports
 * any field whose bit is missing. Encoding always writes both fields in descriptor order.
 */
package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object UpdatePushTokenDtoSerializer : GeneratedSerializer<UpdatePushTokenDto> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto") {
            // These elements are nullable but not optional, so an explicit null is accepted while
            // an absent key is reported as missing.
            element("pushNotificationToken", String.serializer().nullable.descriptor, isOptional = false)
            element("integrationId", String.serializer().nullable.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Each entry is wrapped as nullable to match the descriptor's element types, in the same
        // order.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): UpdatePushTokenDto {
        val composite = decoder.beginStructure(descriptor)
        var pushNotificationToken: String? = null
        var reading = true
        var seen = 0
        var integrationId: String? = null
        // Fields may arrive in either order. Indices other than 0 and 1 throw
        // SerializationException.
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    if (index != 1) {
                        throw SerializationException("An unknown field for index $index")
                    }
                    // The current value is passed in as the previous value. For a plain string, a
                    // repeated key simply replaces it.
                    integrationId =
                        composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), integrationId)
                    // OR-ing keeps the other field's bit. For example, integrationId then
                    // pushNotificationToken takes the mask from 2 to 3.
                    seen = seen or 2
                    continue
                }
                pushNotificationToken = composite.decodeNullableSerializableElement(
                    descriptor, 0, String.serializer(), pushNotificationToken
                )
                seen = seen or 1
                continue
            }
            reading = false
        }
        composite.endStructure(descriptor)
        // The seen-fields mask reports a missing required field
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        return UpdatePushTokenDto(pushNotificationToken, integrationId)
    }

    override fun serialize(encoder: Encoder, value: UpdatePushTokenDto) {
        val composite = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // Values go through the nullable path, so a null token or id is passed to the encoder
        // instead of causing an error.
        composite.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.pushNotificationToken)
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.integrationId)
        composite.endStructure(descriptor)
    }
}
