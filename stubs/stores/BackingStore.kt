// Stand-in for an ads SDK's event-config store (not served): where the config's values are kept.
package stores

interface BackingStore {
    fun get(key: String): Any?
}
