/*
 * Lists the full-screen ad types tracked for dismissal, each with a string key.
 */
package tr.com.sytavex.common.ads.common

enum class AdDismissType(val key: String) {
    INTERSTITIAL("interstitial"),
    INTERSTITIAL_LOCK_SCREEN("interstitial_lock_screen"),
    REWARDED("rewarded"),
    APP_OPEN("app_open")
}
