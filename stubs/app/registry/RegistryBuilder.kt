// Stand-in for a library-internal registry builder (not served under this name): its entries.
package app.registry

class RegistryBuilder {
    @JvmField val entries = HashMap<Any?, Any?>()
}
