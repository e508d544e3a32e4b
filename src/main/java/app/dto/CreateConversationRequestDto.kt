/*
 * Carries the input for creating a conversation through kotlinx.serialization, with hand-written
 * equality, hashing and string form. type, intent and client are required. The other four
 * properties default to null, so input may leave them out. Elements of messages and values of
 * metadata use contextual serializers, which must be registered in the serializers module used for
 * encoding or decoding.
 */
package app.dto

import app.conversation.model.ConversationType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Contextual

@Serializable
@Suppress("MatchingDeclarationName")
class CreateConversationRequestDto(
    val type: ConversationType,
    @JvmField val intent: ConversationIntent,
    @JvmField val client: ClientDto,
    val signedCampaignData: String? = null,
    val messages: List<@Contextual Any>? = null,
    val postback: PostbackDto? = null,
    @JvmField val metadata: Map<String, @Contextual Any?>? = null,
) {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The class is
     * final, so the is check admits only this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateConversationRequestDto) {
            return false
        }

        if (type != other.type) {
            return false
        }
        if (intent != other.intent) {
            return false
        }
        if (client != other.client) {
            return false
        }
        if (signedCampaignData != other.signedCampaignData) {
            return false
        }
        if (messages != other.messages) {
            return false
        }
        if (postback != other.postback) {
            return false
        }
        if (metadata != other.metadata) {
            return false
        }

        return true
    }

    /**
     * Folds each field into the result with a factor of 31, and Int overflow wraps silently. A
     * null field adds 0, and postback contributes only its actionId.
     */
    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + intent.hashCode()
        result = 31 * result + client.hashCode()
        result = 31 * result + (signedCampaignData?.hashCode() ?: 0)
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + (postback?.actionId?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CreateConversationRequestDto(" +
            "type=$type, " +
            "intent=$intent, " +
            "client=$client, " +
            "signedCampaignData=$signedCampaignData, " +
            "messages=$messages, " +
            "postback=$postback, " +
            "metadata=$metadata)"
    }
}
