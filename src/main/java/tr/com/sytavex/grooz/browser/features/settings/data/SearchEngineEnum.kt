package tr.com.sytavex.grooz.browser.features.settings.data

import tr.com.sytavex.grooz.browser.R

/**
 * The browser's search engines: [value] is what BrowserSharedManager stores, [id] the engine's
 * radio button in the search engine dialog, and [searchUrl] the prefix the query is appended to.
 */
enum class SearchEngineEnum(val value: String, val id: Int, val searchUrl: String) {
    GOOGLE("google", R.id.rb_google, "https://www.google.com/search?q="),
    BING("bing", R.id.rb_bing, "https://www.bing.com/search?q="),
    DUCK_DUCK_GO("duck_duck_go", R.id.rb_duck_duck_go, "https://duckduckgo.com/?q="),
}
