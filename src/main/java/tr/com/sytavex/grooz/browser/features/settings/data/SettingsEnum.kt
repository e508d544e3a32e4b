package tr.com.sytavex.grooz.browser.features.settings.data

/**
 * The rows of the browser settings screen: three switches and the search engine chooser.
 */
enum class SettingsEnum {
    IS_CLEAR_COOKIES,
    IS_CLEAR_HISTORY,
    IS_CLEAR_CACHE,
    SEARCH_ENGINE,
}
