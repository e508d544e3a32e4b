/*
 * Coordinates user actions on conversations across an in-memory cache, local storage and a remote
 * repository. Most methods read the current user from the in-memory source to build an auth
 * header, take the client id and push token from client storage, call apiClient, and pass any
 * returned conversation to syncConversation. syncConversation saves the conversation in memory,
 * rewrites the stored user and persists the conversation. The stored copies written through
 * updateConversationsInStore and persistConversation keep only messages whose status is SentBlock,
 * so pending or failed messages stay in memory only. Conversation lookups check memory first, then
 * local storage, and copy a storage hit back into memory.
 */
package app.useraction

import app.auth.toAuthHeader
import app.conversation.model.AuthorType
import app.conversation.model.ClientConfig
import app.conversation.model.Conversation
import app.conversation.model.Conversation2
import app.conversation.model.ConversationRoutingStatus
import app.conversation.model.ConversationStatus
import app.conversation.model.ConversationType
import app.conversation.model.ConversationUpdate
import app.conversation.model.ConversationsPagination
import app.conversation.model.ErrorResponseCompanion
import app.conversation.model.FileUploadContent
import app.conversation.model.Message
import app.conversation.model.MessageList
import app.conversation.model.ProactiveMessage
import app.conversation.model.SentBlock
import app.conversation.model.TextMessage as TextContent
import app.dto.ActivityDataRequestDto
import app.dto.ActivityDto
import app.dto.AuthorDto
import app.dto.PostbackDto
import app.dto.SendPostbackRequest
import app.dto.UpdateAppUserLocaleRequest
import app.dto.UpdatePushTokenDto
import app.exception.AlreadyLoggedInException
import app.exception.BlankMessageException
import app.exception.ConversationLimitException
import app.exception.ConversationNotFoundException
import app.exception.MessageProcessingException
import app.exception.MultiConversationsDisabledException
import app.exception.NoPreviousMessagesException
import app.exception.ProactiveMessageNotFoundException
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own beyond the injected sources; conversationMapper is used only for
 * awaitNetwork before network calls, always passed ONE_MINUTE_MILLIS.
 */
internal class UserActionProcessor(
    val userActionProcessorInMemoryDataSource: UserActionInMemoryDataSource,
    val userActionProcessorLocalDataSource: UserActionLocalDataSource,
    val apiClient: ConversationRepository,
    val config: ClientConfig,
    val conversationMapper: NetworkConnectivity
) {
    /**
     * Returns whatever getWaitTime on the wait-time API returns for the current user's auth header
     * and the given token; nothing is cached or stored.
     */
    suspend fun refreshToken(token: String) = apiClient.apiConfig.waitTimeApi.getWaitTime(
        userActionProcessorInMemoryDataSource.getUser().toAuthHeader(),
        token
    )

    /**
     * With includeMessages true the cached conversations are returned without a network call, and
     * the offset is ignored; only an empty cache falls back to a remote fetch.
     */
    suspend fun loadConversationList(
        offset: Int,
        includeMessages: Boolean
    ): ConversationsPagination {
        if (includeMessages) {
            if (userActionProcessorInMemoryDataSource.getConversations().isEmpty()) {
                // The fallback always fetches from offset 0 with includeMessages false, so it goes
                // straight to the remote branch and cannot recurse again.
                return loadConversationList(0, false)
            }
            // The cached result is wrapped with false as the pagination's second argument.
            return ConversationsPagination(userActionProcessorInMemoryDataSource.getConversations(), false)
        }
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        val pagination = remote.getConversations(authHeader, userId, offset)
        // Each remote page is handed to the in-memory source, so a later call with includeMessages
        // true sees it.
        userActionProcessorInMemoryDataSource.saveConversations(pagination.conversations)
        return pagination
    }

    /**
     * Only text content is checked for blankness, so a text of "   " throws BlankMessageException
     * while other content types pass; the message is then only queued in memory through
     * addMessageToSend, with no network call.
     */
    @Throws(ConversationNotFoundException::class, MessageProcessingException::class, BlankMessageException::class)
    suspend fun sendValidatedMessage(
        messageContent: Message,
        conversationId: String
    ): Conversation {
        val content = messageContent.content
        if (content is TextContent && content.text.isBlank()) {
            throw BlankMessageException("Message content is blank")
        }
        // The lookup result is discarded; it acts as an existence check and, on a storage hit,
        // loads the conversation into memory before the in-memory source is asked to add to it.
        getConversationById(conversationId) ?: throw ConversationNotFoundException()
        return userActionProcessorInMemoryDataSource.addMessageToSend(messageContent, conversationId)
    }

    /**
     * Same existence check as sendValidatedMessage but with no blank-text check; updateMessage
     * changes memory only, and nothing is written to local storage here.
     */
    @Throws(ConversationNotFoundException::class)
    suspend fun sendMessageToConversation(
        messageContent: Message,
        conversationId: String
    ): Conversation {
        getConversationById(conversationId) ?: throw ConversationNotFoundException()
        return userActionProcessorInMemoryDataSource.updateMessage(messageContent, conversationId)
    }

    /** Looks the conversation up in memory first, then in local storage, caching what storage returns. */
    suspend fun getConversationById(conversationId: String?): Conversation? {
        // A null id returns null before either source is consulted.
        if (conversationId == null) {
            return null
        }
        userActionProcessorInMemoryDataSource.getConversation(conversationId)?.let {
            return it
        }
        // A miss in both sources returns null and caches nothing.
        val storedConversation = userActionProcessorLocalDataSource.getConversation(conversationId) ?: return null
        userActionProcessorInMemoryDataSource.saveConversation(storedConversation)
        return storedConversation
    }

    /**
     * Maps a proactive message id to the campaignId of the stored proactive message; null when the
     * id is null, the message is not stored, or its campaignId is null. createConversation and
     * updateUserAvatar pass this value on to the remote calls.
     */
    suspend fun getConversationIdentifier(proactiveMessageId: Int?): String? {
        return if (proactiveMessageId == null) {
            null
        } else {
            userActionProcessorLocalDataSource.proactiveMessageStorage
                .getProactiveMessage(proactiveMessageId)?.campaignId
        }
    }

    /**
     * Unlike getConversationIdentifier, a missing proactive message throws
     * ProactiveMessageNotFoundException instead of returning null.
     */
    @Throws(ProactiveMessageNotFoundException::class)
    suspend fun getProactiveMessage(proactiveMessageId: Int): ProactiveMessage {
        return userActionProcessorLocalDataSource.proactiveMessageStorage.getProactiveMessage(proactiveMessageId)
            ?: throw ProactiveMessageNotFoundException("Unable to find proactive message")
    }

    /**
     * Fetches the conversation from the remote repository and passes it through syncConversation;
     * this method itself makes no other remote call.
     */
    suspend fun markConversationAsRead(conversationId: String): Conversation {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        val conversation = remote.getConversation(authHeader, conversationId, userId)
        return syncConversation(conversation)
    }

    /**
     * Sends the given value as the push token through updatePushToken, together with appId and
     * appUserId from apiConfig, the stored client id and the integration id from config; no local
     * state changes.
     */
    suspend fun updateUserName(pushToken: String) {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val repository = remote.apiConfig
        repository.conversationApi.updatePushToken(
            authHeader,
            repository.appId,
            repository.appUserId,
            userActionProcessorLocalDataSource.clientStorage.getClientId(),
            UpdatePushTokenDto(pushToken, config.integration.id)
        )
    }

    /**
     * Resolves the campaign id, which may be null, posts a proactive message referral for the
     * conversation, and syncs the conversation the remote returns.
     */
    suspend fun updateUserAvatar(conversationId: String, proactiveMessageId: Int?): Conversation {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val campaignId = getConversationIdentifier(proactiveMessageId)
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        val conversation = remote.sendProactiveMessageReferral(
            authHeader,
            conversationId,
            campaignId,
            userId,
            clientId,
            pushToken
        )
        return syncConversation(conversation)
    }

    /**
     * Replaces only the jwt on the in-memory user, saves it, then rewrites the stored user so
     * storage matches memory apart from unsent messages.
     */
    suspend fun setUserDisplayName(jwt: String) {
        val user = userActionProcessorInMemoryDataSource.getUser().copy(jwt = jwt)
        userActionProcessorInMemoryDataSource.saveUser(user)
        updateConversationsInStore(user)
    }

    /**
     * The limit checks run only when the user already has at least one conversation, so a first
     * conversation is created whatever the config says. Example: with one existing conversation
     * and multiConversationsEnabled false, MultiConversationsDisabledException is thrown; with it
     * true but canUserCreateMoreConversations false, ConversationLimitException is thrown.
     */
    suspend fun createConversation(proactiveMessageId: Int?, metadata: Map<String, Any?>): Conversation {
        if (userActionProcessorInMemoryDataSource.getUser().conversations.isNotEmpty()) {
            if (!config.app.multiConversationsEnabled) {
                throw MultiConversationsDisabledException("Multi conversations is not enabled")
            } else if (!config.restrictions.canUserCreateMoreConversations) {
                throw ConversationLimitException("User cannot create more conversations")
            }
        }

        // The campaign id found for the proactive message becomes the conversationId argument of
        // startConversation; without a proactive message it is null.
        val conversationId = getConversationIdentifier(proactiveMessageId)
        val result = startConversation(ConversationType.PERSONAL, conversationId, metadata)
        return syncConversation(result)
    }

    /**
     * Refuses only when the jwt equals the in-memory one and login is not required; the same jwt
     * is sent again when login is required. The stored user's id, or an empty string when no user
     * is stored, goes to authenticate with the client id and push token.
     */
    @Throws(AlreadyLoggedInException::class)
    suspend fun loginUser(jwt: String): Conversation2 {
        if (userActionProcessorInMemoryDataSource.getUser().jwt == jwt &&
            !userActionProcessorInMemoryDataSource.isLoginRequired()
        ) {
            throw AlreadyLoggedInException("The user with the JWT is already logged in")
        }
        val remote = apiClient
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        val userStorage = userActionProcessorLocalDataSource.userStorage
        // The stored user is read on the dispatcher that userStorage provides.
        val storedUser = withContext(userStorage.dispatcher) {
            userStorage.readUser()
        }
        val userId = storedUser?.id
        val locale = userActionProcessorInMemoryDataSource.getUser().locale
        val user = remote.authenticate(jwt, clientId, userId.orEmpty(), pushToken, null)
        // The authenticated user replaces the in-memory user, and the stored user is rewritten,
        // before the login-required flag is cleared; if authenticate throws, the flag keeps its
        // previous value.
        updateUser(user)
        userActionProcessorInMemoryDataSource.setLoginRequired(false)
        return user
    }

    /**
     * Returns the remote result without caching it; createConversation then passes it through
     * syncConversation.
     */
    suspend fun startConversation(conversationType: ConversationType, conversationId: String?, metadata: Map<String, Any?>): Conversation {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        return remote.startConversation(
            authHeader,
            conversationType,
            conversationId,
            metadata,
            clientId,
            pushToken,
            userId
        )
    }

    /**
     * Metadata values are turned into strings with toString, so 3 becomes "3" and a null value
     * becomes "null"; a null map sets metadata to null. Both memory and storage receive the
     * conversation with all its messages, not filtered to sent ones.
     */
    @Throws(ConversationNotFoundException::class)
    suspend fun updateConversationMetadata(conversationId: String, status: ConversationStatus, metadata: Map<String, Any?>?): Conversation {
        val conversation = getConversationById(conversationId) ?: throw ConversationNotFoundException()
        val updatedConversation = conversation.copy(
            status = status,
            metadata = metadata?.mapValues { it.value.toString() }
        )
        userActionProcessorInMemoryDataSource.saveConversation(updatedConversation)
        userActionProcessorLocalDataSource.saveConversation(updatedConversation)
        return updatedConversation
    }

    /** Stores the user with only the sent messages of each conversation. */
    suspend fun updateConversationsInStore(user: Conversation2) {
        // Only the messages lists change; every other user field is copied as it is, and the
        // in-memory user is not modified.
        val updatedUser = user.copy(
            conversations = user.conversations.map { conversation ->
                conversation.copy(
                    messages = conversation.messages.filter { message -> (message as Message).status is SentBlock }
                )
            }
        )
        userActionProcessorLocalDataSource.userStorage.saveUser(updatedUser)
    }

    /**
     * Returns what the in-memory save returns, while local storage receives the argument filtered
     * to sent messages; the stored user is rewritten from the in-memory user between the two
     * saves.
     */
    suspend fun syncConversation(conversation: Conversation): Conversation {
        val savedConversation = userActionProcessorInMemoryDataSource.saveConversation(conversation)
        updateConversationsInStore(userActionProcessorInMemoryDataSource.getUser())
        persistConversation(conversation)
        return savedConversation
    }

    /** Stores the conversation with only its sent messages. */
    suspend fun persistConversation(conversation: Conversation) {
        val updatedConversation = conversation.copy(
            messages = conversation.messages.filter { message -> (message as Message).status is SentBlock }
        )
        userActionProcessorLocalDataSource.saveConversation(updatedConversation)
    }

    /**
     * Memory keeps the full user with every message, while storage keeps only sent messages.
     */
    suspend fun updateUser(user: Conversation2) {
        userActionProcessorInMemoryDataSource.saveUser(user)
        updateConversationsInStore(user)
    }

    /**
     * Requires hasPrevious to be true on the cached conversation, otherwise
     * NoPreviousMessagesException is thrown before any network call. The fetched page is merged
     * through addOlderMessages, and a null hasPrevious in the reply counts as false.
     */
    suspend fun sendTimedMessage(conversationId: String, timestamp: Double): MessageList {
        val conversation = getConversationById(conversationId) ?: throw ConversationNotFoundException()
        if (!conversation.hasPrevious) {
            throw NoPreviousMessagesException("The conversation has no previous messages")
        }
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val messageList = remote.getMessages(authHeader, conversationId, timestamp)
        val updatedConversation = userActionProcessorInMemoryDataSource.addOlderMessages(
            conversationId,
            messageList.messages,
            messageList.hasPrevious ?: false
        )
        updateConversationsInStore(userActionProcessorInMemoryDataSource.getUser())
        persistConversation(updatedConversation)
        // The raw fetched list is returned, not the merged conversation.
        return messageList
    }

    /**
     * Applies the update in memory and saves the resulting conversation to local storage with all
     * its messages; no remote call is made.
     */
    suspend fun sendAndPersistActivity(message: ConversationUpdate, conversationId: String): Conversation {
        val conversation = userActionProcessorInMemoryDataSource.applyActivity(message, conversationId)
        userActionProcessorLocalDataSource.saveConversation(conversation)
        return conversation
    }

    /**
     * Read activities go to processActivityByRole; typing start, typing stop and
     * conversation-updated are applied through sendAndPersistActivity; any other type returns the
     * looked-up conversation, which may be null. The lookup runs for every type, even when its
     * result is not used.
     */
    suspend fun handleConversationActivity(conversationUpdate: ConversationUpdate): Conversation? {
        val conversation = getConversationById(conversationUpdate.conversationId)
        return when (conversationUpdate.activityType) {
            ConversationRoutingStatus.CONVERSATION_READ -> processActivityByRole(conversationUpdate)

            ConversationRoutingStatus.TYPING_START,
            ConversationRoutingStatus.TYPING_STOP,
            ConversationRoutingStatus.CONVERSATION_UPDATED ->
                sendAndPersistActivity(conversationUpdate, conversationUpdate.conversationId)

            else -> conversation
        }
    }

    /**
     * A null role throws IllegalArgumentException before anything changes. A USER read passes
     * lastRead and the timestamp; a BUSINESS read passes only the timestamp.
     */
    suspend fun processActivityByRole(conversationUpdate: ConversationUpdate): Conversation {
        val role = conversationUpdate.role ?: throw IllegalArgumentException("Unable to process conversation read activity the activity role is null")
        val timestamp = conversationUpdate.timestamp
        val conversationId = conversationUpdate.conversationId
        val result = when (role) {
            AuthorType.USER -> {
                userActionProcessorInMemoryDataSource.markReadByUser(
                    conversationId,
                    conversationUpdate.lastRead,
                    timestamp
                )
            }

            AuthorType.BUSINESS -> {
                userActionProcessorInMemoryDataSource.markReadByBusiness(conversationId, timestamp)
            }
        }
        // This writes the whole in-memory user to storage directly, without the sent-message
        // filter that updateConversationsInStore applies.
        userActionProcessorLocalDataSource.userStorage.saveUser(userActionProcessorInMemoryDataSource.getUser())
        userActionProcessorLocalDataSource.saveConversation(result)
        return result
    }

    /**
     * Posts a single activity whose type string comes from activityType, authored as USER with a
     * client built by createClient from the stored client id and push token; no local state
     * changes.
     */
    suspend fun sendTypedMessage(activityType: ConversationRoutingStatus, conversationId: String) {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        val type = activityType.type
        val author = AuthorDto(
            remote.createClient(clientId, pushToken),
            userId,
            AuthorType.USER.value,
            null
        )
        val repository = remote.apiConfig
        repository.conversationApi.postActivity(
            authHeader,
            repository.appId,
            conversationId,
            ActivityDataRequestDto(author, ActivityDto(type))
        )
    }

    /**
     * Posts a postback authored as USER; a null postBackId is sent as an empty string.
     */
    suspend fun updateConversationUser(conversationId: String, postBackId: String?) {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        val author = AuthorDto(
            remote.createClient(clientId, pushToken),
            userId,
            AuthorType.USER.value,
            null
        )
        val repository = remote.apiConfig
        repository.conversationApi.postPostback(
            authHeader,
            repository.appId,
            conversationId,
            SendPostbackRequest(
                author,
                PostbackDto(
                    postBackId.orEmpty(),
                )
            )
        )
    }

    /**
     * Sends the map to the remote updateMetadata, then stores the conversation it returns together
     * with the same map.
     */
    suspend fun updateConversationParticipants(conversationId: String, participantIds: Map<String, Any?>) {
        val remote = apiClient
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        remote.updateMetadata(
            clientId,
            pushToken,
            authHeader,
            conversationId,
            participantIds,
            userId
        ).let {
            saveConversationState(
                conversation = it,
                participantsMap = participantIds
            )
        }
    }

    /**
     * Memory receives the conversation and the map through saveMetadata; storage receives the
     * conversation unfiltered.
     */
    suspend fun saveConversationState(conversation: Conversation, participantsMap: Map<String, Any?>) {
        userActionProcessorInMemoryDataSource.saveMetadata(conversation, participantsMap)
        userActionProcessorLocalDataSource.saveConversation(conversation)
    }

    /**
     * Other exceptions from the first attempt propagate at once, and a failure of the second
     * attempt propagates to the caller; only a successful fetch reaches syncConversation.
     */
    suspend fun createConversationWithRetry(conversationId: String): Conversation {
        // When the host cannot be resolved, waits once more and retries the request
        val conversation = try {
            conversationMapper.awaitNetwork(ONE_MINUTE_MILLIS)
            apiClient.getConversation(
                userActionProcessorInMemoryDataSource.getUser().toAuthHeader(),
                conversationId,
                userActionProcessorInMemoryDataSource.getUser().id
            )
        } catch (e: UnknownHostException) {
            conversationMapper.awaitNetwork(ONE_MINUTE_MILLIS)
            apiClient.getConversation(
                userActionProcessorInMemoryDataSource.getUser().toAuthHeader(),
                conversationId,
                userActionProcessorInMemoryDataSource.getUser().id
            )
        }
        return syncConversation(conversation)
    }

    suspend fun sendMessageWithErrorHandling(messageContent: Message, conversationId: String): Message {
        // This check sits outside the try, so ConversationNotFoundException never marks the
        // message as failed.
        getConversationById(conversationId) ?: throw ConversationNotFoundException()
        try {
            conversationMapper.awaitNetwork(ONE_MINUTE_MILLIS)
            // On success the server's message replaces the local one matched by localId, then the
            // conversation is persisted and the stored user rewritten.
            val sentMessage = uploadAttachment(messageContent, conversationId)
            val conversation = userActionProcessorInMemoryDataSource.replaceMessage(
                conversationId,
                sentMessage,
                messageContent.localId
            )
            persistConversation(conversation)
            updateConversationsInStore(userActionProcessorInMemoryDataSource.getUser())
            return sentMessage
        } catch (e: MessageProcessingException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure marks the message as failed before rethrowing
            val failedMessage = messageContent.copy(status = ErrorResponseCompanion.fromThrowable(e))
            userActionProcessorInMemoryDataSource.replaceMessage(conversationId, failedMessage, messageContent.localId)
            throw e
        }
    }

    /**
     * Fetches the app user for the current user's info and stores it through updateUser, in full
     * in memory and with sent messages only in storage.
     */
    suspend fun registerUser(): Conversation2 {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val userInfo = userActionProcessorInMemoryDataSource.getUser().toUserInfo()
        val user = remote.getAppUser(authHeader, userInfo)
        updateUser(user)
        return user
    }

    /**
     * Sends the locale to the remote only; the in-memory user's locale is not updated.
     */
    suspend fun syncUserProfile(locale: String) {
        val remote = apiClient
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        // The locale update carries the client id.
        val request = UpdateAppUserLocaleRequest(
            locale,
            clientId
        )
        val repository = remote.apiConfig
        repository.conversationApi.updateAppUserLocale(
            authHeader,
            repository.appId,
            repository.appUserId,
            request
        )
    }

    companion object {
        /**
         * One minute, that is 60000 milliseconds, passed to every awaitNetwork call.
         */
        val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * FileUploadContent goes to uploadFile and every other content type to sendMessage. Both paths
     * use created, falling back to received when created is null, and return the message from the
     * server without changing local state.
     */
    @Throws(IOException::class)
    suspend fun uploadAttachment(messageContent: Message, conversationId: String): Message {
        val remote = apiClient
        val content = messageContent.content
        if (content is FileUploadContent) {
            val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
            val created = messageContent.created ?: messageContent.received
            val localId = messageContent.localId
            val userId = userActionProcessorInMemoryDataSource.getUser().id
            val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
            val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
            return remote.uploadFile(
                authHeader,
                conversationId,
                userId,
                created,
                localId,
                clientId,
                pushToken,
                content,
                messageContent
            )
        }
        val authHeader = userActionProcessorInMemoryDataSource.getUser().toAuthHeader()
        val created = messageContent.created ?: messageContent.received
        val localId = messageContent.localId
        val userId = userActionProcessorInMemoryDataSource.getUser().id
        val clientId = userActionProcessorLocalDataSource.clientStorage.getClientId()
        val pushToken = userActionProcessorLocalDataSource.clientStorage.getPushToken()
        return remote.sendMessage(
            authHeader,
            conversationId,
            created,
            localId,
            messageContent,
            userId,
            clientId,
            pushToken
        )
    }

    /**
     * Adds the message in memory, rewrites the stored user and persists the conversation filtered
     * to sent messages; no remote call is made.
     */
    @Throws(ConversationNotFoundException::class, MessageProcessingException::class)
    suspend fun sendProactiveMessage(messageContent: Message, conversationId: String): Conversation {
        getConversationById(conversationId) ?: throw ConversationNotFoundException()
        val conversation = userActionProcessorInMemoryDataSource.addMessage(messageContent, conversationId)
        updateConversationsInStore(userActionProcessorInMemoryDataSource.getUser())
        persistConversation(conversation)
        return conversation
    }

    /**
     * Removes the conversation from conversations storage on that storage's dispatcher; the
     * in-memory copy is untouched, so getConversationById can still return it from memory.
     */
    suspend fun loadNativeAd(conversationId: String) {
        val conversationsStorage = userActionProcessorLocalDataSource.conversationsStorage
        withContext(conversationsStorage.d) {
            conversationsStorage.remove(conversationId)
        }
    }
}
