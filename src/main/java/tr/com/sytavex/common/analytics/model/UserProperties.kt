/*
 * Immutable user property set; RAM and unlock count are held as strings.
 */
package tr.com.sytavex.common.analytics.model

data class UserProperties(
    val deviceRam: String,
    val networkStatus: String,
    val testUser: String,
    val totalUnlock: String,
)
