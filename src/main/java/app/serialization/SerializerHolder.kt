package app.serialization

/**
 * Holds a KeyValueReader as a StorageType subtype, visible module-wide.
 */
internal class SerializerHolder(internal val serializer: KeyValueReader) : StorageType()
