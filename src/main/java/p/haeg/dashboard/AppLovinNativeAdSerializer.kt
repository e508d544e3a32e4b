/*
 * Turns an AppLovin MaxAd into JSON and reshapes extracted ad data so the native payload sits at
 * ortb_response.value.native. serializeNativeAd copies creative fields only when the ad has a
 * native part, and it copies network and revenue fields for every MaxAd. extractNativeAd takes the
 * extractor's JSON and passes it to mergeIntoOrtbPath, which edits that object in place and
 * returns it.
 */
package p.haeg.dashboard

import com.applovin.mediation.MaxAd
import org.json.JSONObject

class AppLovinNativeAdSerializer : NativeAdSerializer {

    override fun serializeNativeAd(nativeAd: Any): JSONObject =
        JSONObject().apply {
            (nativeAd as? MaxAd)?.let { ad ->
                ad.nativeAd?.let {
                    put("icon", it.icon?.uri)
                    put("advertiser", it.advertiser)
                    put("body", it.body)
                    put("callToActionText", it.callToAction)
                    put("mediaContentAspectRatio", it.mediaContentAspectRatio)
                    put("title", it.title)
                }
                put("dspName", ad.dspName)
                put("dspId", ad.dspId)
                put("networkName", ad.networkName)
                put("networkPlacement", ad.networkPlacement)
                put("placement", ad.placement)
                put("revenue", ad.revenue)
                put("revenuePrecision", ad.revenuePrecision)
                put("adReviewCreativeId", ad.adReviewCreativeId)
                put("size", "${ad.size.width}x${ad.size.height}")
            }
        }

    override fun extractNativeAd(
        nativeAd: Any,
        extractor: AdDataExtractor<*>?,
    ): JSONObject? {
        val data = (extractor?.data as? JSONObject?)
        // Returns null when there is no extractor or when its data is not a JSONObject.
        return mergeIntoOrtbPath(data ?: return null)
    }

    // If the last path key is missing, wraps the deepest object reached under it
    fun mergeIntoOrtbPath(data: JSONObject): JSONObject {
        try {
            val ortbPath =
                "ortb_response.value.native".split(".")
            ortbPath.fold(data) { jsonTarget, property ->
                if (jsonTarget.has(property)) {
                    jsonTarget.getJSONObject(property)
                }else if (ortbPath.indexOf(property) == ortbPath.lastIndex) {
                    val branchRoot = data.getJSONObject(ortbPath[0])
                    branchRoot.put(ortbPath[1], JSONObject().put(ortbPath[2], JSONObject(jsonTarget.toString())))
                    data
                }else{
                    jsonTarget
                }
            }
        } catch (ex: Exception) {
            ex.toErrorLog()
        }
        return data
    }
}
