/*
 * Holds two integers, themeBtn and removeAds, which default to 5 and 10.
 */
package tr.com.sytavex.common.utils.model.applock

data class LockScreenButton(
    val themeBtn: Int = 5,
    val removeAds: Int = 10
)
