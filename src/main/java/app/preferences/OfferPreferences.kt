package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences of the shortcut offer screen; ShortcutOfferCallback keeps there the time the offer
 * was first shown ("timestamp"). [kind] is the value the offer screen passes (1).
 */
class OfferPreferences(context: Context, val kind: Int) {
    val preferences: SharedPreferences = context.getSharedPreferences("offer_preferences", Context.MODE_PRIVATE)
}
