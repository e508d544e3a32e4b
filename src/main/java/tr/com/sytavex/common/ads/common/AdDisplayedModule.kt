/*
 * Four plain module values with no properties or behavior.
 */
package tr.com.sytavex.common.ads.common

enum class AdDisplayedModule { CLEANER, BROWSER, SAFE_VAULT, APP_BLOCKER }
