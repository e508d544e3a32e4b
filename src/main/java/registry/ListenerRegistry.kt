package registry

import listener.RegistryListener

/** Holds listeners until they are removed. */
class ListenerRegistry {
    private val listeners = LinkedHashSet<RegistryListener>()

    fun addListener(listener: RegistryListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: RegistryListener) {
        listeners.remove(listener)
    }
}
