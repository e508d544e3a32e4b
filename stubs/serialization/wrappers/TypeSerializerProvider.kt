// Stand-in for kotlinx.serialization's internal modules.ContextualProvider (a module's provider of a
// contextual serializer), which serialization.wrappers.SerializerHolder extends; only its one member.
package serialization.wrappers

import kotlinx.serialization.KSerializer

abstract class TypeSerializerProvider {
    abstract fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}
