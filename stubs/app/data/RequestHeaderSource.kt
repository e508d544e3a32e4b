// Stand-in for the support-chat SDK's request-header source (not served): the SDK version, the
// host app's details and the locale that its requests describe themselves with.
package app.data

class RequestHeaderSource(val version: String, val hostAppInfo: HostAppInfo, val localeHolder: LocaleHolder) {
    fun acceptLanguage(): String = localeHolder.currentLocale().toLanguageTag()
}
