package appsettings

import android.content.Context

/**
 * Holds the application context whose strings and drawables label the settings options.
 */
class ItemSettingsDetailListProviderImpl(val context: Context) : ItemSettingsDetailListProvider
