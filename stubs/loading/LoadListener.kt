// Stand-ins for internal types of an ads SDK (not served): told when an ad has loaded, and the
// key an ad is loaded under.
package loading

interface LoadListener {
    fun onAdLoaded()

    fun onEmptyEvent()
}

class LoadParams(@JvmField val key: Any?)
