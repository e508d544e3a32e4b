// Stand-ins for an ads SDK media cache (not served): one caching task, and a cache whose entries
// expire after a time.
package app.mediacache

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CacheTask(@JvmField val url: String?)

class ExpiringCache(@JvmField val duration: Long, @JvmField val unit: TimeUnit) {
    @JvmField val entries = ConcurrentHashMap<Any, Any>()
}
