/*
 * Holds a base URL and channel id as one immutable value.
 */
package app.guide

data class GuideKitSettings(
    val baseUrl: String,
    val channelId: String
)
