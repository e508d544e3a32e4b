package app.serialization

/**
 * Holds a KeyValueReader as a ComposableLambdaBase subtype, visible module-wide.
 */
internal class SerializerHolder(internal val serializer: KeyValueReader) : ComposableLambdaBase()
