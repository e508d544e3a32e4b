package app.dropdownitems

import android.graphics.drawable.Drawable

/**
 * One row of the installed-apps spinner: the app's package, its label and its icon.
 */
data class IconTextItem(val packageName: String, val text: String, val icon: Drawable)
