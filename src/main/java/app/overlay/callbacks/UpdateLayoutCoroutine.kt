/*
 * Hides every ad container, then asks screenConfigManager for the current screen's config and
 * shows only the MREC, top-banner and bottom-banner containers that it enables.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import extensions.show

internal fun updateLayout(activity: OverlayActivity) {
    with(activity) {
        // Because everything is hidden first, a null config, or one with every flag false, leaves
        // all containers hidden.
        hideAds()
        val result = screenConfigManager.resolveScreenConfig(activity)

        result?.let {
            val showMrec = it.showMrec
            val showTop = it.showTopBanner
            val showBottom = it.showBottomBanner

            // Show ads based on configuration
            if (showMrec || showTop || showBottom) {
                if (showTop) {
                    // The top and bottom containers are nullable in the binding, so a layout
                    // without them simply skips those banners; the MREC container is non-null.
                    binding!!.topBannerContainer?.let {
                        it.show()
                    }
                }
                if (showMrec) {
                    binding!!.mrecContainer.show()
                }
                if (showBottom) {
                    binding!!.bottomBannerContainer?.let {
                        it.show()
                    }
                }
            } else {
                // Hide all ads if none is enabled
                hideAds()
            }
        }
    }
}
