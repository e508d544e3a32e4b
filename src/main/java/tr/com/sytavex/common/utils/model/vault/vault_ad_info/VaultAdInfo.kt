package tr.com.sytavex.common.utils.model.vault.vault_ad_info

import java.util.Locale
import tr.com.sytavex.common.utils.model.vaultRemoteConfig.vault_ad_info.VaultAdInfoParsedModel

data class VaultAdInfo(
    val name: String = "",
    val desc: Map<String, String> = emptyMap(),
    val icon: String = "",
    val url: String = "",
) {
    fun toParsedModel(): VaultAdInfoParsedModel {
        // Only the bare language code, e.g. "pt" under pt-PT, so region-suffixed keys never match
        // here.
        val lang = Locale.getDefault().language
        // Description in the device language, falling back to English, then to an empty string
        return VaultAdInfoParsedModel(
            name,
            icon,
            url,
            desc[lang] ?: desc["en"] ?: ""
        )
    }
}
