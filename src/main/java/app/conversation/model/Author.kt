/*
 * Serializable description of who wrote something; built with no arguments, it gets a fresh random
 * UUID as its userId and the USER type.
 */
package app.conversation.model

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val userId: String = UUID.randomUUID().toString(),
    val type: AuthorType = AuthorType.USER,
    val subtypes : List<AuthorSubtype> = listOf(),
    val displayName: String = "",
    val avatarUrl: String? = null
)
