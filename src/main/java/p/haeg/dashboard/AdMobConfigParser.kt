/*
 * Builds a RefGenericConfigAdNetworksDetails from a JSON object. The constructor picks the
 * sub-object keyed by the ad format, then parseConfig reads that sub-object's "w_b_r" entry
 * through Gson, or uses a default instance when the entry is absent.
 */
package p.haeg.dashboard

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

open class AdMobConfigParser(adMobObj: JSONObject?, adFormat: String) {

    var config: RefGenericConfigAdNetworksDetails? = null
        private set

    val gson: Gson = GsonBuilder().create()

    /**
     * Starts empty, so a null input or a missing format key leaves no "w_b_r" entry, and config
     * gets default values.
     */
    private var adMobObject: JSONObject? = JSONObject()

    init {
        adMobObj?.let {
            if (it.has(adFormat)) {
                // optJSONObject yields null for a non-object value; parseConfig then also falls
                // back to defaults.
                adMobObject = it.optJSONObject(adFormat)
            }
        }
        loadConfig()
    }

    private fun parseConfig() {
        val wbrConfig = adMobObject?.optJSONObject("w_b_r")
        config = if (wbrConfig == null) {
            RefGenericConfigAdNetworksDetails()
        } else {
            gson.fromJson(wbrConfig.toString(), RefGenericConfigAdNetworksDetails::class.java)
        }
    }

    private fun loadConfig() {
        parseConfig()
    }
}
