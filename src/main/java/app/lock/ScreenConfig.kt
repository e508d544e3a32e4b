/*
 * Flags for one lock-screen scenario, saying which banners, MREC and app icon show.
 */
package app.lock

data class ScreenConfig(
    val scenario: String,
    val showTopBanner: Boolean,
    val showMiddleBanner: Boolean,
    val showMrec: Boolean,
    val showBottomBanner: Boolean,
    val showAppIcon: Boolean = true
)
