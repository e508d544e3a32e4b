// Stand-in for the support-chat SDK's locale source (not served), made from the app's context:
// the device's current locale.
package app.data

import android.content.Context
import java.util.Locale

class LocaleHolder(val context: Context) : app.locale.LocaleHolder() {
    override fun currentLocale(): Locale = context.resources.configuration.locales[0]
}
