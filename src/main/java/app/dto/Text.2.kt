package app.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic input picks this subtype when its discriminator equals "text".
 */
@Serializable
@SerialName("text")
internal data class Text(
    override val role: String,
    override val metadata: Map<String, @Contextual Any?>? = null,
    override val payload: String? = null,
    override val text: String
) : LazyHolder()
