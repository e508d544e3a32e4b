/*
 * Holds one optional description string per language code, filled from JSON by Gson. Each property
 * maps one JSON key to a Kotlin name, so keys such as "es-419" or "zh-CN" that cannot be
 * identifiers still bind. Any language absent from the JSON stays null.
 */
package tr.com.sytavex.common.utils.model.vault.vault_ad_info

import com.google.gson.annotations.SerializedName

data class Desc(
    @field:SerializedName("en")
    var en: String? = null,
    @field:SerializedName("es-419")
    var es419: String? = null,
    @field:SerializedName("pt-PT")
    var ptPT: String? = null,
    @field:SerializedName("zh-CN")
    var zhCN: String? = null,
    @field:SerializedName("ja")
    var ja: String? = null,
    @field:SerializedName("fr")
    var fr: String? = null,
    @field:SerializedName("de")
    var de: String? = null,
    @field:SerializedName("ko")
    var ko: String? = null,
    @field:SerializedName("it")
    var it: String? = null,
    @field:SerializedName("ru")
    var ru: String? = null,
    @field:SerializedName("nl")
    var nl: String? = null,
    @field:SerializedName("cs")
    var cs: String? = null,
    @field:SerializedName("tr")
    var tr: String? = null,
    @field:SerializedName("nn")
    var nn: String? = null,
    @field:SerializedName("pl")
    var pl: String? = null,
    @field:SerializedName("sv")
    var sv: String? = null,
    @field:SerializedName("fi")
    var fi: String? = null,
    @field:SerializedName("ro")
    var ro: String? = null,
    @field:SerializedName("el")
    var el: String? = null,
    @field:SerializedName("ar-001")
    var ar001: String? = null,
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("th")
    var th: String? = null,
    @field:SerializedName("vi")
    var vi: String? = null,
    @field:SerializedName("hi")
    var hi: String? = null
)
