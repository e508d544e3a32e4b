/*
 * Serializable configuration that bundles the app record, base URL, retry policy and integration
 * components.
 */
package app.settings.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SunCoConfigDto(
    val app: AppDto,
    val baseUrl: BaseUrlDto,
    val integration: AppComponent,
    val restRetryPolicy: RestRetryPolicyDto,
    val integrations: List<AppComponent>
)
