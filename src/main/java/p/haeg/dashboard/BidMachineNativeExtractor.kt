/*
 * Turns a native ad into JSON, either by reading accessor values from a b_2 ad or by returning the
 * JSON an extractor already holds.
 */
package p.haeg.dashboard

import Vj.b_2
import Vj.e_2
import org.json.JSONObject

class BidMachineNativeExtractor : NativeAdSerializer {

    override fun extractFromNativeAd(ad: Any): JSONObject? {
        // The class check runs before the b_2 type test; either failing gives null.
        return if (ClassUtils.isAvailable("io.bidmachine.nativead.NativeAd") && ad is b_2) {
            JSONObject().apply {
                put("title", ad.e())
                // Filled only when f() is true, from the loaded object cast to e_2; org.json put
                // with a null value drops the key.
                put("description", if (ad.f()) (ad.getLoadedAdObject() as e_2).q?.c else null)
                put("action", ad.b())
                put("has_video", ad.g())
                // Icon and image are added only when both the object and its remote URL are
                // non-null.
                ad.c()?.let { icon ->
                    icon.getRemoteUrl()?.let { put("icon", it) }
                }
                ad.d()?.let { icon ->
                    icon.getRemoteUrl()?.let { put("image", it) }
                }
            }
        } else {
            null
        }
    }

    override fun extractFromData(
        nativeAd: Any,
        extractor: AdDataExtractor<*>?
    ): JSONObject? {
        return extractor?.data as? JSONObject
    }
}
