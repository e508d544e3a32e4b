// Stand-in for an internal class of an ads SDK (not served): a load request with the store it
// saves into, its key and its result.
package requests

import cache.AdStore
import loading.LoadParams
import wrappers.LoadedAd

class LoadRequest(@JvmField val store: AdStore, @JvmField val params: LoadParams) {
    @JvmField var result: LoadedAd? = null
}
