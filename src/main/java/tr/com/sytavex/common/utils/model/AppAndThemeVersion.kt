/*
 * Pairs one app version string with one theme string.
 */
package tr.com.sytavex.common.utils.model

data class AppAndThemeVersion(val app: String = "", val theme: String = "")
