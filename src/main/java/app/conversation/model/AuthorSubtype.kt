/*
 * Serializable enum of author subtypes; its one value, AI, is written as "AI".
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.AuthorSubtype")
enum class AuthorSubtype { @SerialName("AI") AI }
