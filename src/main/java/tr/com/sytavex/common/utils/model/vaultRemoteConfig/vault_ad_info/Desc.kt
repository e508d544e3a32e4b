/*
 * Holds one description text per language, read by Gson from a JSON object whose keys are language
 * tags. Each property is nullable and defaults to null, so a tag missing from the JSON leaves its
 * property null instead of failing.
 */
package tr.com.sytavex.common.utils.model.vaultRemoteConfig.vault_ad_info

import com.google.gson.annotations.SerializedName

/**
 * Tags such as "es-419", "pt-PT" or "ar-001" are not valid Kotlin names, so each property is bound
 * to its exact JSON key through SerializedName.
 */
data class Desc(

    @SerializedName("en")
    var en: String? = null,

    @SerializedName("es-419")
    var es419: String? = null,

    @SerializedName("pt-PT")
    var ptPT: String? = null,

    @SerializedName("zh-CN")
    var zhCN: String? = null,

    @SerializedName("ja")
    var ja: String? = null,

    @SerializedName("fr")
    var fr: String? = null,

    @SerializedName("de")
    var de: String? = null,

    @SerializedName("ko")
    var ko: String? = null,

    @SerializedName("it")
    var it: String? = null,

    @SerializedName("ru")
    var ru: String? = null,

    @SerializedName("nl")
    var nl: String? = null,

    @SerializedName("cs")
    var cs: String? = null,

    @SerializedName("tr")
    var tr: String? = null,

    @SerializedName("nn")
    var nn: String? = null,

    @SerializedName("pl")
    var pl: String? = null,

    @SerializedName("sv")
    var sv: String? = null,

    @SerializedName("fi")
    var fi: String? = null,

    @SerializedName("ro")
    var ro: String? = null,

    @SerializedName("el")
    var el: String? = null,

    @SerializedName("ar-001")
    var ar001: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("th")
    var th: String? = null,

    @SerializedName("vi")
    var vi: String? = null,

    @SerializedName("hi")
    var hi: String? = null,
)
