/*
 * Parses one ad network's section of a JSON configuration into four Gson-mapped detail objects:
 * "cid" and "tag" as string details, "urls" and "wv" as generic details. The constructor picks the
 * sub-object stored under the given key, then loadConfigs has each loader read its own entry from
 * configJson and assign its field. A missing entry yields a default-constructed instance, so once
 * construction ends the four getters return non-null values.
 */
package p.haeg.dashboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.google.gson.Gson;

import org.json.JSONObject;

public abstract class AdNetworkConfig {

    public final Gson gson = new Gson();
    public JSONObject configJson = new JSONObject();

    public RefStringConfigAdNetworksDetails cidConfig;
    public RefStringConfigAdNetworksDetails tagConfig;
    public RefGenericConfigAdNetworksDetails urlsConfig;
    public RefGenericConfigAdNetworksDetails wvConfig;

    public AdNetworkConfig(@Nullable JSONObject json, String key) {
        // With no json, or no object entry under key, configJson stays an empty object and every
        // section falls back to its default.
        if (json != null && json.optJSONObject(key) != null) {
            configJson = json.optJSONObject(key);
        }
        // configJson must be settled before this call, because each loader reads its entry from
        // it.
        loadConfigs();
    }

    @NonNull
    public RefStringConfigAdNetworksDetails getCidConfig() {
        return cidConfig;
    }

    @NonNull
    public RefStringConfigAdNetworksDetails getTagConfig() {
        return tagConfig;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getUrlsConfig() {
        return urlsConfig;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getWvConfig() {
        return wvConfig;
    }

    /**
     * The four loaders are independent, so their order does not matter. Calling this again
     * re-reads the current configJson and replaces all four fields.
     */
    public final void loadConfigs() {
        loadCidConfig();
        loadTagConfig();
        loadUrlsConfig();
        loadWvConfig();
    }

    /**
     * An entry under "cid" that is not a JSON object, such as a string, reads as null here and
     * gets the default. An object entry is turned back into text and mapped by Gson, so {} gives
     * an instance with default field values.
     */
    public final void loadCidConfig() {
        JSONObject json = configJson.optJSONObject("cid");
        if (json == null) {
            cidConfig = new RefStringConfigAdNetworksDetails();
        } else {
            cidConfig = gson.fromJson(json.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }

    public final void loadTagConfig() {
        JSONObject json = configJson.optJSONObject("tag");
        if (json == null) {
            tagConfig = new RefStringConfigAdNetworksDetails();
        } else {
            tagConfig = gson.fromJson(json.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }

    public final void loadUrlsConfig() {
        JSONObject json = configJson.optJSONObject("urls");
        if (json == null) {
            urlsConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            urlsConfig = gson.fromJson(json.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void loadWvConfig() {
        JSONObject json = configJson.optJSONObject("wv");
        if (json == null) {
            wvConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            wvConfig = gson.fromJson(json.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }
}
