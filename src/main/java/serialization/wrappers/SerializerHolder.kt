/*
 * Provider that returns one fixed serializer, whatever type-argument serializers are passed. Two
 * holders are equal, and hash alike, when they wrap equal serializers.
 */
package serialization.wrappers

import kotlinx.serialization.KSerializer

public class SerializerHolder(public val serializer: KSerializer<*>) : TypeSerializerProvider() {

    override fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer

    override fun equals(other: Any?): Boolean {
        return other is SerializerHolder && other.serializer == serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
