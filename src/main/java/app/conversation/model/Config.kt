/*
 * Groups the settings model, both base URLs, rating listener and retry policy.
 */
package app.conversation.model

data class Config(
    val app: SettingsViewModel,
    val baseUrl: String,
    val settingsBaseUrl: String,
    val integration: RatingChangeListener,
    val restRetryPolicy: RestRetryPolicy,
)
