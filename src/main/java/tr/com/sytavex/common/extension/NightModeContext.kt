package tr.com.sytavex.common.extension

import android.content.Context
import android.content.res.Configuration

/**
 * A context whose configuration carries the app's own dark-mode setting instead of the system's,
 * so dialogs shown outside an activity (overlays) follow the theme chosen in settings.
 */
fun Context.createContextWithNightMode(isDarkMode: Boolean): Context {
    val configuration = Configuration(resources.configuration)
    val nightMode = if (isDarkMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
    return createConfigurationContext(configuration)
}
