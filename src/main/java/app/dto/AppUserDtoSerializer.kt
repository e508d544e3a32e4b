/*
 * Converts AppUserDto to and from a structure of ten named elements by hand. The descriptor fixes
 * each element's name and its index from 0 to 9, and childSerializers, deserialize and serialize
 * all address elements by those same indices, so any change must be made in all four places
 * together. Decoding stores each element in a local and sets one bit per element in a mask, then
 * hands the mask and the values to AppUserDto's constructor. Encoding writes all ten elements in
 * index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object AppUserDtoSerializer : GeneratedSerializer<AppUserDto> {
    /**
     * The element count of 10 must equal the number of addElement calls below. Each element is
     * added with false, so none is marked optional.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.AppUserDto", this, 10).apply {
            // The key _id on the wire maps to the id property, which serialize writes as element
            // 0.
            addElement("_id", false)
            addElement("userId", false)
            addElement("givenName", false)
            addElement("surname", false)
            addElement("email", false)
            addElement("locale", false)
            addElement("signedUpAt", false)
            addElement("clients", false)
            addElement("pendingClients", false)
            addElement("properties", false)
        }

    /**
     * Returns the serializer for each element in index order. Element 0 is a non-null string,
     * elements 1 to 6 are nullable strings, and elements 7 to 9 take the entry of
     * AppUserDto.lazySerializers at that same index.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            AppUserDto.lazySerializers[7].value,
            AppUserDto.lazySerializers[8].value,
            AppUserDto.lazySerializers[9].value
        )

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): AppUserDto {
        val descriptor = this@AppUserDtoSerializer.descriptor
        // Every beginStructure must be closed by the endStructure call after the loop.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each local starts as null, so an element that is absent from the input leaves both its
        // value null and its bit clear.
        var localId: String? = null
        var localUserId: String? = null
        var localGivenName: String? = null
        var localSurname: String? = null
        var localEmail: String? = null
        var localLocale: String? = null
        var localSignedUpAtMillis: String? = null
        var localClients: List<Any?>? = null
        var localPendingClients: List<Any?>? = null
        var localProperties: Map<String, Any?>? = null
        // One bit per decoded element; the constructor checks that all are present
        var seen = 0
        var loop = true
        while (loop) {
            // Index -1 ends the loop. Any index outside 0..9 throws SerializationException instead
            // of being skipped.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // Element 0 is read as a plain string, matching encodeStringElement in
                    // serialize and the non-null StringSerializer in childSerializers.
                    localId = compositeDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 0x1
                }
                1 -> {
                    localUserId = compositeDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, localUserId)
                    // Setting the bit with or makes a repeated key harmless to the mask: the same
                    // bit is set again and the mask does not change.
                    seen = seen or 0x2
                }
                2 -> {
                    localGivenName = compositeDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, localGivenName)
                    seen = seen or 0x4
                }
                3 -> {
                    localSurname = compositeDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, localSurname)
                    seen = seen or 0x8
                }
                4 -> {
                    localEmail = compositeDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, localEmail)
                    seen = seen or 0x10
                }
                5 -> {
                    localLocale = compositeDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, localLocale)
                    seen = seen or 0x20
                }
                6 -> {
                    localSignedUpAtMillis = compositeDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, localSignedUpAtMillis)
                    seen = seen or 0x40
                }
                7 -> {
                    // The unchecked cast relies on lazySerializers[7] being a serializer for a
                    // List. The same index-to-entry pairing holds for elements 8 and 9.
                    localClients = compositeDecoder.decodeSerializableElement(descriptor, index, AppUserDto.lazySerializers[7].value as KSerializer<List<Any?>>, localClients)
                    seen = seen or 0x80
                }
                8 -> {
                    localPendingClients = compositeDecoder.decodeSerializableElement(descriptor, index, AppUserDto.lazySerializers[8].value as KSerializer<List<Any?>>, localPendingClients)
                    seen = seen or 0x100
                }
                9 -> {
                    // The properties element is the only map. Its entry at index 9 is cast to a
                    // Map serializer with String keys.
                    localProperties = compositeDecoder.decodeSerializableElement(descriptor, index, AppUserDto.lazySerializers[9].value as KSerializer<Map<String, Any?>>, localProperties)
                    seen = seen or 0x200
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is closed only after the loop ends on -1, so the format finishes reading
        // the object before the result is built.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, ahead of the values. For example, input holding only _id and
        // clients gives seen = 0x1 or 0x80 = 0x81.
        return AppUserDto(seen, localId, localUserId, localGivenName, localSurname, localEmail, localLocale, localSignedUpAtMillis, localClients, localPendingClients, localProperties)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: AppUserDto) {
        val descriptor = this@AppUserDtoSerializer.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        // Elements 1 to 6 use the nullable encoder, so a null value is written as an explicit null
        // rather than dropped.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.userId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.givenName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.surname)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.email)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.locale)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.signedUpAt)
        // Casting to KSerializer<Any?> lets the list and map values go through the same
        // encodeSerializableElement call. This works only while the entry at each index matches
        // that property's actual type.
        compositeEncoder.encodeSerializableElement(descriptor, 7, AppUserDto.lazySerializers[7].value as KSerializer<Any?>, value.clients)
        compositeEncoder.encodeSerializableElement(descriptor, 8, AppUserDto.lazySerializers[8].value as KSerializer<Any?>, value.pendingClients)
        compositeEncoder.encodeSerializableElement(descriptor, 9, AppUserDto.lazySerializers[9].value as KSerializer<Any?>, value.properties)
        compositeEncoder.endStructure(descriptor)
    }
}
