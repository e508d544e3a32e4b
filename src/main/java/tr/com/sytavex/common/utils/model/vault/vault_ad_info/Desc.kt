package tr.com.sytavex.common.utils.model.vault.vault_ad_info

import Nb.c_2

/**
 * Every entry defaults to null, so a language missing from the data stays null rather than empty.
 * Tags such as "es-419" or "zh-CN" keep their region part, while the property names simply drop
 * the hyphen.
 */
data class Desc(
    @field:c_2("en")
    var en: String? = null,
    @field:c_2("es-419")
    var es419: String? = null,
    @field:c_2("pt-PT")
    var ptPT: String? = null,
    @field:c_2("zh-CN")
    var zhCN: String? = null,
    @field:c_2("ja")
    var ja: String? = null,
    @field:c_2("fr")
    var fr: String? = null,
    @field:c_2("de")
    var de: String? = null,
    @field:c_2("ko")
    var ko: String? = null,
    @field:c_2("it")
    var it: String? = null,
    @field:c_2("ru")
    var ru: String? = null,
    @field:c_2("nl")
    var nl: String? = null,
    @field:c_2("cs")
    var cs: String? = null,
    @field:c_2("tr")
    var tr: String? = null,
    @field:c_2("nn")
    var nn: String? = null,
    @field:c_2("pl")
    var pl: String? = null,
    @field:c_2("sv")
    var sv: String? = null,
    @field:c_2("fi")
    var fi: String? = null,
    @field:c_2("ro")
    var ro: String? = null,
    @field:c_2("el")
    var el: String? = null,
    @field:c_2("ar-001")
    var ar001: String? = null,
    @field:c_2("id")
    var id: String? = null,
    @field:c_2("th")
    var th: String? = null,
    @field:c_2("vi")
    var vi: String? = null,
    @field:c_2("hi")
    var hi: String? = null
)
