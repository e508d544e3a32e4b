/*
 * Immutable value holder pairing an app identifier with its install source.
 */
package tr.com.sytavex.common.analytics.model

data class AppInfo(
    val id: String,
    val installSource: String,
)
