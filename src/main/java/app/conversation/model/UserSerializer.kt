/*
 * Converts User objects to and from any kotlinx format by hand, as a class structure of thirteen
 * indexed elements. The descriptor fixes each element's name and index. childSerializers lists the
 * matching serializers in that order, and deserialize and serialize both address elements by those
 * same indices. Reading collects fields in any order and records which indices arrived in a
 * bitmask, then rejects input that lacks any of the first ten. Writing always emits those ten, and
 * emits the last three only when they differ from their defaults or the format asks for defaults.
 */
package app.conversation.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserSerializer : GeneratedSerializer<User> {

    /**
     * An element's index is its position here. deserialize and serialize hard-code these indices,
     * so reordering or inserting an element means changing both. Only sessionToken, jwt and
     * hasMore are optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.conversationkit.android.model.User") {
        element<String>("id")
        element<String?>("externalId")
        element<String?>("givenName")
        element<String?>("surname")
        element<String?>("email")
        element<String?>("locale")
        element<String?>("signedUpAt")
        element<List<Conversation>>("conversations")
        element<RealtimeSettings>("realtimeSettings")
        element<TypingSettings>("typingSettings")
        element<String?>("sessionToken", isOptional = true)
        element<String?>("jwt", isOptional = true)
        element<Boolean>("hasMore", isOptional = true)
    }

    /**
     * Gives one serializer per descriptor element, in the same order, and is nullable wherever the
     * element is declared as String?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(Conversation.serializer()),
        RealtimeSettings.serializer(),
        TypingSettings.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): User {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var externalId: String? = null
            var givenName: String? = null
            var surname: String? = null
            var email: String? = null
            var locale: String? = null
            var signedUpAt: String? = null
            var conversations: List<Conversation>? = null
            var realtimeSettings: RealtimeSettings? = null
            var typingSettings: TypingSettings? = null
            var sessionToken: String? = null
            var jwt: String? = null
            var hasMore = false
            // Bit i is set once element i has been read; for example, reading only id and
            // conversations leaves 0b10000001, which is 129.
            var seen = 0

            // Elements may arrive in any order, and the loop runs until the decoder reports
            // DECODE_DONE, which breaks before the bit shift below.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = decodeStringElement(descriptor, 0)
                    // The field is nullable but still required: the key must appear, and an
                    // explicit null sets bit 1 just as a value does. The current value is passed
                    // in as the previous one if the key repeats.
                    1 -> externalId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), externalId)
                    2 -> givenName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), givenName)
                    3 -> surname = decodeNullableSerializableElement(descriptor, 3, String.serializer(), surname)
                    4 -> email = decodeNullableSerializableElement(descriptor, 4, String.serializer(), email)
                    5 -> locale = decodeNullableSerializableElement(descriptor, 5, String.serializer(), locale)
                    6 -> signedUpAt = decodeNullableSerializableElement(descriptor, 6, String.serializer(), signedUpAt)
                    7 -> conversations = decodeSerializableElement(descriptor, 7,
                        ListSerializer(Conversation.serializer()), conversations)
                    8 -> realtimeSettings = decodeSerializableElement(descriptor, 8,
                        RealtimeSettings.serializer(), realtimeSettings)
                    9 -> typingSettings = decodeSerializableElement(descriptor, 9,
                        TypingSettings.serializer(), typingSettings)
                    10 -> sessionToken = decodeNullableSerializableElement(descriptor, 10, String.serializer(), sessionToken)
                    11 -> jwt = decodeNullableSerializableElement(descriptor, 11, String.serializer(), jwt)
                    12 -> hasMore = decodeBooleanElement(descriptor, 12)
                    else -> throw SerializationException("An unknown field for index $index")
                }
                // A repeated key ORs the same bit again, so duplicates neither fail nor count
                // twice. Any index outside 0..12 has already thrown, so the shift stays below bit
                // 13.
                seen = seen or (1 shl index)
            }

            // Elements 0..9 are required
            if ((seen and 0x3FF) != 0x3FF) {
                // Reached when any of bits 0..9 is clear; for example, a missing typingSettings
                // gives seen and 0x3FF equal to 0x1FF. The library builds the exception from the
                // two masks and the descriptor.
                throwMissingFieldException(seen, 0x3FF, descriptor)
            }

            // The non-null assertions on id, conversations, realtimeSettings and typingSettings
            // rest on the mask check, because each of these was decoded through a non-null
            // serializer.
            User(id!!, externalId, givenName, surname, email, locale, signedUpAt, conversations!!,
                realtimeSettings!!, typingSettings!!, sessionToken, jwt, hasMore)
        }
    }

    /**
     * Writes elements in index order, and the first ten are always written, matching the required
     * set that deserialize enforces.
     */
    override fun serialize(encoder: Encoder, value: User) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.externalId)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.givenName)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.surname)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.locale)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.signedUpAt)
            encodeSerializableElement(descriptor, 7, ListSerializer(Conversation.serializer()), value.conversations)
            encodeSerializableElement(descriptor, 8, RealtimeSettings.serializer(), value.realtimeSettings)
            encodeSerializableElement(descriptor, 9, TypingSettings.serializer(), value.typingSettings)

            // A null token is left out unless the encoder asks for defaults; deserialize then
            // leaves it null, so the round trip gives back the same value.
            if (shouldEncodeElementDefault(descriptor, 10) || value.sessionToken != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.sessionToken)
            }

            if (shouldEncodeElementDefault(descriptor, 11) || value.jwt != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.jwt)
            }

            // A false hasMore is left out the same way and reads back as the false it starts from
            // in deserialize, while true is always written.
            if (shouldEncodeElementDefault(descriptor, 12) || value.hasMore) {
                encodeBooleanElement(descriptor, 12, value.hasMore)
            }

        }
    }
}
