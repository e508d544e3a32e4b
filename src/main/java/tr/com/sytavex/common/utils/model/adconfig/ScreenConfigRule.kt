/*
 * Holds one rule combining minHeight and minRamMb thresholds, a scenario string and four ad
 * visibility flags.
 */
package tr.com.sytavex.common.utils.model.adconfig

/**
 * Every property has a default, so a no-argument instance has zero thresholds and every flag
 * false.
 */
data class ScreenConfigRule(
    val minHeight: Int = 0,
    val minRamMb: Long = 0L,
    val scenario: String = "",
    val showTopBanner: Boolean = false,
    val showMiddleBanner: Boolean = false,
    val showMrec: Boolean = false,
    val showBottomBanner: Boolean = false
)
