// Stand-in for an internal class of the support-chat SDK (not served): supplies the current locale.
package app.locale

import java.util.Locale

open class LocaleHolder {
    open fun currentLocale(): Locale = Locale.getDefault()
}
