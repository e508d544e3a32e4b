package app.home.ui

import extensions.hide

/** Ascunde cardul de promoții de pe ecranul de blocare. */
internal class HidePromotionsJob(
    private val fragment: LockScreenOverlayView,
) {
    /**
     * Only hides the promotions card; this job never makes it visible again.
     */
    suspend fun run() {
        fragment.binding.promoContainer.hide()
    }
}
