// Stand-in for an internal class of an ads SDK (not served): loaded ads kept by their key.
package cache

import java.util.concurrent.ConcurrentHashMap

class AdStore {
    @JvmField val entries = ConcurrentHashMap<Any?, Any?>()
}
