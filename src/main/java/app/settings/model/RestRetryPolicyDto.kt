/*
 * Holds the retry settings decoded from JSON.
 */
package app.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so each key must be present or decoding fails.
 */
@Serializable
internal data class RestRetryPolicyDto(
    @SerialName("retry_intervals") val intervals: RetryIntervalDto,
    @SerialName("backoff_multiplier") val backoffMultiplier: Int,
    @SerialName("max_retries") val maxRetries: Int
)
