package app.ui

import android.view.ViewStub
import androidx.lifecycle.i0_2
import holders.ViewModelProviderInstance

/**
 * The lock screen's two reward buttons, each inflated from its stub on first show: the banner card
 * (bannerHolder: card, icon, count) and the grid button beside a PIN keypad (gridHolder). While
 * hidden (set once the app is unlocked) neither is inflated.
 */
class RewardButtons(
    val inflateBanner: ViewStub,
    val inflateGrid: ViewStub,
) {
    var hidden: Boolean = false
    var bannerHolder: i0_2? = null
    var gridHolder: ViewModelProviderInstance? = null
}
