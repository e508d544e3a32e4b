/*
 * Wraps a remote conversation API to create, read and update conversations, load users and message
 * pages, authenticate with a JWT, send messages and upload files. Each write builds a client DTO
 * through createClient, places it in a request DTO, calls apiConfig.conversationApi with
 * apiConfig.appId, and maps the response into domain models. Conversations always pass through
 * toConversation or mapConversation, relative to the given user id, and then normalized.
 * uploadFile also depends on the realtime connection: it first suspends until that connection is
 * live, then awaits the uploaded message on it by the id the upload call returns.
 */
package app.useraction

import app.api.ApiConfig
import app.auth.Authentication
import app.conversation.model.AuthorType
import app.conversation.model.ClientConfig
import app.conversation.model.Conversation
import app.conversation.model.ConversationType
import app.conversation.model.ConversationsPagination
import app.conversation.model.EmailBlock
import app.conversation.model.FileUploadContent
import app.conversation.model.FormMessageContent
import app.conversation.model.JwtAuthentication
import app.conversation.model.Message
import app.conversation.model.MessageList
import app.conversation.model.SelectBlock
import app.conversation.model.SentBlock as SentStatus
import app.conversation.model.TextContent
import app.conversation.model.TextMessage as TextMessageContent
import app.conversation.model.User
import app.conversation3.ConnectionState
import app.conversation3.ConversationToken
import app.data.ClientDtoProvider
import app.dto.AuthorDto
import app.dto.ClientDto
import app.dto.ConversationIntent
import app.dto.CreateConversationRequestDto
import app.dto.EmailField
import app.dto.FormMessageDto
import app.dto.MetadataDto
import app.dto.ProactiveMessageReferralDto
import app.dto.SelectField
import app.dto.SendFieldSelectDto
import app.dto.SendMessageRequest
import app.dto.TextDto
import app.dto.TextMessageDto
import app.dto.UpdateConversationRequestDto
import app.dto.Upload
import app.dto.UploadFileDto
import app.jwt.TokenDecoder
import app.mapping.mapConversation
import app.mapping.normalized
import app.mapping.toConversation
import app.messages.toMessage
import app.messages.toSentMessage
import app.realtime.RealtimeConnection
import app.request.ClientAuth
import app.token.TokenPayload
import app.users.toUser
import app.util.unwrap
import kotlinx.coroutines.flow.first
import java.io.IOException
import java.util.Date
import kotlinx.serialization.json.JsonPrimitive

internal class ConversationRepository(
    val conversationKitSettings: ConversationToken,
    val config: ClientConfig,
    val sunCoFayeClient: RealtimeConnection,
    val apiConfig: ApiConfig,
    val clientDtoProvider: ClientDtoProvider
) {
    /**
     * Used only by authenticate, which decodes the JWT passed as id to read the user id placed in
     * the auth request.
     */
    val tokenDecoder = TokenDecoder(2)

    /**
     * The token value from conversationKitSettings always goes first; the two ids are forwarded in
     * order, so callers decide which values fill them.
     */
    fun createClient(id: String, clientId: String): ClientDto {
        return clientDtoProvider.create(
            conversationKitSettings.value,
            id,
            clientId
        )
    }

    suspend fun startConversation(
        id: String,
        type: ConversationType,
        intentString: String?,
        metadata: Map<String, Any?>?,
        clientDtoId: String,
        clientId: String,
        userId: String
    ): Conversation {
        val client = createClient(clientDtoId, clientId)
        // The intent depends only on intentString: "promo" gives PROACTIVE, while null or "" gives
        // CONVERSATION_START. The string itself is still sent either way.
        val request = CreateConversationRequestDto(
            type,
            if (!intentString.isNullOrEmpty()) ConversationIntent.PROACTIVE else ConversationIntent.CONVERSATION_START,
            client,
            intentString,
            metadata = metadata
        )
        // The app user sent in the path comes from apiConfig.appUserId; the userId parameter is
        // used only when mapping the result.
        val result = apiConfig.conversationApi.createConversation(
            id,
            apiConfig.appId,
            apiConfig.appUserId,
            request
        )
        return result.toConversation(userId).normalized()
    }

    suspend fun getAppUser(
        id: String,
        authentication: Authentication
    ): User {
        // The authentication passed in is not sent; it is only attached to the mapped User
        // together with config.app.id.
        val result = apiConfig.conversationApi.getAppUser(
            id,
            apiConfig.appId,
            apiConfig.appUserId
        )
        return result.toUser(config.app.id, authentication)
    }

    suspend fun getConversation(
        id: String,
        conversationId: String,
        userId: String
    ): Conversation {
        val result = apiConfig.conversationApi.getConversation(
            id,
            apiConfig.appId,
            conversationId
        )
        return result.toConversation(userId).normalized()
    }

    suspend fun getConversations(
        id: String,
        currentUserId: String,
        limit: Int
    ): ConversationsPagination {
        // The non-null assertion turns a null API result into a NullPointerException instead of an
        // empty page.
        val result = apiConfig.conversationApi.getAppUserConversations(
            id,
            apiConfig.appId,
            currentUserId,
            limit
        )!!
        // Each conversation is mapped relative to currentUserId, and only hasMore is kept from the
        // server pagination.
        val conversations = result.conversations.map {
            it.mapConversation(currentUserId).normalized()
        }
        return ConversationsPagination(
            conversations,
            result.conversationsPagination.hasMore
        )
    }

    suspend fun getMessages(
        id: String,
        conversationId: String,
        timestamp: Double,
    ): MessageList {
        // The timestamp is forwarded unchanged as the paging position; a null result throws
        // through the non-null assertion.
        val result = apiConfig.conversationApi.getMessages(
            id,
            apiConfig.appId,
            conversationId,
            timestamp
        )!!
        val messages = result.messages.map { messageDto ->
            messageDto.toMessage()
        }
        // Both paging flags are copied as returned, so callers can page in either direction from
        // this batch.
        return MessageList(
            messages,
            result.hasPrevious,
            result.hasNext
        )
    }

    suspend fun authenticate(
        id: String,
        userId: String,
        clientId: String,
        clientSecret: String,
        signature: String?
    ): User {
        // Here clientSecret is the second createClient argument, where the other methods pass
        // clientId.
        val client = createClient(userId, clientSecret)
        // Without a signature, clientId and signature are both sent as null; with one, both are
        // sent. In both branches the user id comes from the decoded token, not from the userId
        // parameter, and the cast throws ClassCastException if the decoded value is not a
        // TokenPayload.
        val authRequest = if (signature == null) {
            ClientAuth(
                client,
                (unwrap(tokenDecoder.decode(id)) as TokenPayload).userId,
                null,
                null
            )
        } else {
            ClientAuth(
                client,
                (unwrap(tokenDecoder.decode(id)) as TokenPayload).userId,
                clientId,
                signature
            )
        }

        // The same JWT serves as the bearer header and becomes the JwtAuthentication of the
        // returned User.
        val response = apiConfig.conversationApi.authenticate(
            apiConfig.appId,
            "Bearer $id",
            authRequest
        )
        return response.toUser(config.app.id, JwtAuthentication(id))
    }

    suspend fun sendProactiveMessageReferral(
        id: String,
        conversationId: String,
        referralId: String?,
        userId: String,
        clientDtoId: String,
        clientId: String
    ): Conversation {
        val type = AuthorType.USER.value
        val client = createClient(clientDtoId, clientId)
        // The referral author has no display name; referralId may be null and is passed through as
        // given.
        val author = AuthorDto(client, userId, type, null)
        val request = ProactiveMessageReferralDto(referralId, author = author)
        val result = apiConfig.conversationApi.createReferral(
            id,
            apiConfig.appId,
            conversationId,
            request
        )
        return result.toConversation(userId).normalized()
    }

    suspend fun sendMessage(
        id: String,
        conversationId: String,
        received: Date,
        localId: String,
        message: Message,
        userId: String,
        clientDtoId: String,
        clientId: String
    ): Message {
        val type = AuthorType.USER.value
        val client = createClient(clientDtoId, clientId)
        // The author sent with the request takes its display name from the message, while the DTO
        // below uses the message's own author type.
        val author = AuthorDto(
            client,
            userId,
            type,
            message.author.displayName
        )
        // Only text and form content can be sent; any other content type throws
        // IllegalArgumentException before a network call is made.
        val messageDto = when (val content = message.content) {
            is TextMessageContent -> TextMessageDto(
                message.author.type.value,
                message.metadata,
                message.postback,
                content.text
            )

            is FormMessageContent -> FormMessageDto(
                message.author.type.value,
                message.metadata,
                message.postback,
                content.items.map {
                    // Each form item becomes the matching field DTO. Every select option string is
                    // used for both SendFieldSelectDto values, so "red" is sent as ("red", "red").
                    when (it) {
                        is TextContent -> TextDto(
                            it.id,
                            it.name,
                            it.label,
                            it.text
                        )

                        is EmailBlock -> EmailField(
                            it.id,
                            it.name,
                            it.label,
                            it.email
                        )

                        is SelectBlock -> SelectField(
                            it.id,
                            it.name,
                            it.label,
                            it.options.map { option ->
                                SendFieldSelectDto(
                                    option,
                                    option
                                )
                            }
                        )
                    }
                },
                content.postback
            )

            else -> throw IllegalArgumentException("Message with the ${content.type} content type cannot be sent by this SDK")
        }

        val response = apiConfig.conversationApi.postMessage(
            id,
            apiConfig.appId,
            conversationId,
            SendMessageRequest(author, messageDto)
        )!!
        // Only the first message in the response is used. It is stamped with the caller's received
        // date and localId, and its status is replaced with a new SentStatus.
        return response.messages.first().toSentMessage(received, localId)
            .copy(status = SentStatus())
    }

    suspend fun updateMetadata(
        clientDtoId: String,
        clientId: String,
        id: String,
        conversationId: String,
        metadata: Map<String, Any?>,
        userId: String
    ): Conversation {
        val client = createClient(clientDtoId, clientId)
        // Every value is sent as a JSON string through toString, so 42 becomes "42" and true
        // becomes "true"; a null value becomes JSON null.
        val request = UpdateConversationRequestDto(
            client,
            metadata.mapValues { JsonPrimitive(it.value?.toString()) }
        )
        val result = apiConfig.conversationApi.updateConversation(
            id,
            apiConfig.appId,
            conversationId,
            request
        )
        return result.toConversation(userId).normalized()
    }

    @Throws(IOException::class)
    suspend fun uploadFile(
        id: String,
        conversationId: String,
        userId: String,
        received: Date,
        authorName: String,
        clientDtoId: String,
        clientId: String,
        upload: FileUploadContent,
        message: Message
    ): Message {
        val connection = sunCoFayeClient
        //check if connected to flow in connection.connectionState, else wait for connection
        if (connection.connectionState.value != ConnectionState.CONNECTED_REALTIME) {
            connection.connectionState.first { it == ConnectionState.CONNECTED_REALTIME }
        }
        val type = AuthorType.USER.value
        val client = createClient(clientDtoId, clientId)
        val author = AuthorDto(
            client,
            userId,
            type,
            authorName
        )
        // The upload carries empty metadata and copies the file's uri, name, size and MIME type
        // from the caller's content.
        val fileUploadDto = UploadFileDto(
            author,
            MetadataDto(),
            Upload(
                upload.uri,
                upload.name,
                upload.size,
                upload.mimeType
            )
        )
        // The id in this response is the key used to wait for the finished message on the realtime
        // connection.
        val initialUploadResponse = apiConfig.uploadFile(id, conversationId, fileUploadDto)

        // On any failure except UnsupportedOperationException the local message is returned with the upload id
        try {
            // The awaited server message keeps its own fields except received, which is set from
            // the caller's date, and the author display name, which is set to authorName.
            val uploadedMessage = connection.awaitResponse<Message>(initialUploadResponse.id)
            return uploadedMessage.copy(
                received = received,
                author = uploadedMessage.author.copy(displayName = authorName)
            )
        } catch (e: UnsupportedOperationException) {
            throw e
        } catch (e: Exception) {
            // The fallback is the caller's local message unchanged apart from the server upload
            // id, so its content and status are whatever the caller passed.
            return message.copy(id = initialUploadResponse.id)
        }
    }
}
