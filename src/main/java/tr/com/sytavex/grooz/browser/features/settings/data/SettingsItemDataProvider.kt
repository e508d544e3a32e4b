package tr.com.sytavex.grooz.browser.features.settings.data

import android.content.Context
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.utils.Helper

/**
 * Builds the settings rows from the values stored in [browserSharedManager].
 */
class SettingsItemDataProvider(
    private val context: Context,
    private val browserSharedManager: BrowserSharedManager,
) {
    fun getSettingsItemList(): List<SettingsItem> {
        val searchEngine = Helper.getSearchEngineFromShared(browserSharedManager)
        return listOf(
            SettingsItem(
                enum = SettingsEnum.SEARCH_ENGINE,
                title = context.getString(R.string.vault_browser_search_engine),
                value = context.getString(
                    when (searchEngine) {
                        SearchEngineEnum.GOOGLE -> R.string.vault_search_engine_google
                        SearchEngineEnum.BING -> R.string.vault_search_engine_bing
                        SearchEngineEnum.DUCK_DUCK_GO -> R.string.vault_search_engine_duck_duck_go
                    }
                ),
                hasSwitch = false,
            ),
            SettingsItem(
                enum = SettingsEnum.IS_CLEAR_COOKIES,
                title = context.getString(R.string.vault_browser_clear_cookies),
                isChecked = browserSharedManager.isClearCookies(),
            ),
            SettingsItem(
                enum = SettingsEnum.IS_CLEAR_HISTORY,
                title = context.getString(R.string.vault_browser_clear_history),
                isChecked = browserSharedManager.isClearHistory(),
            ),
            SettingsItem(
                enum = SettingsEnum.IS_CLEAR_CACHE,
                title = context.getString(R.string.vault_browser_clear_cache),
                isChecked = browserSharedManager.isClearCache(),
            ),
        )
    }
}
