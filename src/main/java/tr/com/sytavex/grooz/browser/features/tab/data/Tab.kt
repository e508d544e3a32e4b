package tr.com.sytavex.grooz.browser.features.tab.data

import android.graphics.Bitmap
import androidx.fragment.app.Fragment

/**
 * One browser tab: its title (or url), the fragment shown for it and its last snapshot.
 */
data class Tab(
    var title: String,
    val fragment: Fragment,
    var bitmap: Bitmap? = null,
)
