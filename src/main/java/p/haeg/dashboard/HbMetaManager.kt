/*
 * Holds one ad-unit session built from two JSON objects, and reports whether a content type is in
 * a fixed redirect set. startSession replaces any existing session without releasing it, so call
 * release first if the old session needs cleanup.
 */
package p.haeg.dashboard

import android.util.Base64
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class HbMetaManager {

    /**
     * Computed once per instance. Matching is case-sensitive: only types whose network name holds
     * lowercase "admob" and whose enum name holds "REDIRECTION" qualify.
     */
    private val redirectTypes: List<UnityContentType> = UnityContentType.values().filter { unityContentType ->
        unityContentType.networkName().contains("admob", ignoreCase = false)
                && unityContentType.name.contains("REDIRECTION", ignoreCase = false)
    }

    var session: AdUnitInfo? = null
        private set

    fun release() {
        session?.release()
        session = null
    }

    fun startSession(rawJson: JSONObject, innerJson: JSONObject, tagFinderFun: (JSONObject) -> String?) {
        // If "content" is missing, optString gives an empty string and the JSONObject constructor
        // throws here, outside runSafely.
        session = AdUnitInfo(
            getHbMeta(rawJson),
            tagFinderFun(JSONObject(innerJson.optString("content")))
        )
    }

    fun isAllowed(unityContentType: UnityContentType): Boolean {
        return redirectTypes.contains(unityContentType)
    }

    // Returns the bidder name from the Base64 "hbMeta" entry, or "" when there is none
    fun getHbMeta(outerJson: JSONObject?): String {
        return runSafely {
            // A null lookup result ends the block with null, so the method returns "".
            val hbMeta = getSafeVal(outerJson, "hbMeta") as String? ?: return@runSafely null
            val metaSerialized = Base64.decode(hbMeta, 0).toString(StandardCharsets.UTF_8)
            val metaJson = JSONObject(metaSerialized)
            val isHB = metaJson.optBoolean("isHB")
            // The dspid is kept only when isHB is true and dspid has non-blank text;
            // {"isHB":false,"dspid":"x"} yields "".
            val dspid = metaJson.optString("dspid").takeIf {
                isHB && !it.isBlank()
            } ?: ""
            dspid
        } ?: ""
    }

}
