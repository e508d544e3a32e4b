package listener

/** A listener kept in a [registry.ListenerRegistry]. */
interface RegistryListener
