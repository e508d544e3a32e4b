/*
 * Carries the regular and aggressive retry intervals as required JSON integers.
 */
package app.settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the descriptor name independent of this package.
 */
@Serializable
@SerialName("zendesk.android.settings.internal.model.RetryIntervalDto")
internal data class RetryIntervalDto(
    @SerialName("regular")
    val regular: Int,
    @SerialName("aggressive")
    val aggressive: Int
)
