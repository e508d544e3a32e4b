// Stand-in for the support-chat SDK's conversation kit and its conversation-screen repository (the
// SDK is not served), on the tree's own pieces: the REST calls of app.api.service.ConversationApi
// through app.useraction.ConversationRepository, the user actions of UserActionProcessor and their
// in-memory and stored state. It talks to the support-chat server at AppConfig.server (the
// replacement server on this machine). The app user is created on the server when the screen first
// needs one (the SDK's own user creation is not in the tree) and kept for the install; later calls
// carry its session token. The realtime connection is made but never connects (there is no
// realtime server), so replies show when the conversation is loaded again (the screen reloads it
// when it resumes or after a message is sent). The kit's listeners hear of each change.
package app.repository

import action.ConversationKitResult
import action.Failure
import action.Success
import android.content.Context
import app.api.ApiConfig
import app.api.service.ConversationApi
import app.api.service.WaitTimeApi
import app.auth.SessionTokenAuthentication
import app.chat.util.AnalyticsConfigMapper
import app.config.AppConfig
import app.conversation.model.Author
import app.conversation.model.AuthorType
import app.conversation.model.ClientConfig
import app.conversation.model.Conversation as KitConversation
import app.conversation.model.FileBlock
import app.conversation.model.ImageMessage
import app.conversation.model.Message as KitMessage
import app.conversation.model.Pending
import app.conversation.model.RealtimeSettings
import app.conversation.model.TextMessage
import app.conversation.model.User
import app.conversation2.ConnectionListener
import app.conversation2.ConversationEffect
import app.conversation2.ConversationPaused
import app.conversation2.ConversationResumed
import app.conversation2.PersistComposerText
import app.conversation2.PostbackStatus
import app.conversation2.RetrySendMessage
import app.conversation2.SendPostbackMessage
import app.conversation3.ConversationToken
import app.data.ActionSink
import app.data.ClientDtoProvider
import app.dto.AppUserRequestDto
import app.messaging.screen.NavigationLogic
import app.model.Conversation
import app.model.FileContent
import app.model.Message
import app.model.Participant
import app.model.TextContent
import app.realtime.RealtimeConnection
import app.settings2.DispatchFunction1
import app.useraction.ConversationRepository as RestClient
import app.useraction.NetworkConnectivity
import app.useraction.RealtimeConfig
import app.useraction.RealtimeRetry
import app.useraction.RealtimeSession
import app.useraction.SessionSourceHolder
import app.useraction.UserActionInMemoryDataSource
import app.useraction.UserActionLocalDataSource
import app.useraction.UserActionProcessor
import app.useraction.UserActionSource
import app.users.toUser
import client.BayeuxClient
import conversationmodels.SessionTokenAuth
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal class SupportConversationKit private constructor(private val context: Context) : ConversationKit, ConversationScreenRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The REST JSON of the SDK's configuration (DispatchFunction1 kind 23). */
    private val json = Json { DispatchFunction1(23).invoke(this) }
    private val retrofit = Retrofit.Builder().baseUrl(AppConfig.server + "/")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    val inMemory = UserActionInMemoryDataSource()
    val local = UserActionLocalDataSource(context)
    val apiConfig = ApiConfig(retrofit.create(ConversationApi::class.java), retrofit.create(WaitTimeApi::class.java), APP_ID, context.contentResolver)
    private val config = ClientConfig(
        ClientConfig.Ref(APP_ID, multiConversationsEnabled = true), AppConfig.server, ClientConfig.Ref(INTEGRATION_ID),
        ClientConfig.Restrictions(canUserCreateMoreConversations = true),
    )
    private val session = object : UserActionSource {
        override suspend fun fetch() = inMemory.getUser().let { RealtimeSession(it.realtimeSettings, SessionTokenAuth(it.sessionToken.orEmpty())) }

        override fun getConfig() = RealtimeConfig(RealtimeRetry(inMemory.currentUser()?.realtimeSettings?.maxConnectionAttempts ?: 0, TimeUnit.SECONDS, 0))
    }
    private val realtime = RealtimeConnection(BayeuxClient(AppConfig.server, null), ActionSink { notifyChanged() }, scope, json, SessionSourceHolder(session))
    val restClient = RestClient(ConversationToken(INTEGRATION_ID), config, realtime, apiConfig, ClientDtoProvider())
    val processor = UserActionProcessor(inMemory, local, restClient, config, NetworkConnectivity(context))

    /** The scope the kit's work outlives the screen in. */
    fun scope(): CoroutineScope = scope

    private val listeners = CopyOnWriteArrayList<Any>()
    private val userLock = Mutex()
    private val composerTexts = mutableMapOf<String, String>()

    override val conversationKit: ConversationKit get() = this
    override val notificationInfo = NotificationInfo()
    override var userAccessRevoked = false
    override val messages = MutableStateFlow(emptyList<Message>())
    override val onSessionCloseEvent = MutableSharedFlow<ConversationEffect>()
    override val onSessionOpenEvent = MutableSharedFlow<Any?>()
    override val onRefreshConversationEvent = MutableSharedFlow<Any?>()
    override val onMarkLoadFailedEvent = MutableSharedFlow<Any?>()

    /**
     * The install's app user: the one in memory, else the stored one refreshed from the server,
     * else a new one the server creates for this client.
     */
    suspend fun user(): User = userLock.withLock {
        inMemory.currentUser()?.let { return it }
        val stored = local.userStorage.readUser()
        if (stored?.sessionToken != null) {
            apiConfig.appUserId = stored.id
            inMemory.saveUser(stored)
            processor.registerUser()
        } else {
            val clientId = local.clientStorage.getClientId()
            val request = AppUserRequestDto(client = restClient.createClient(clientId, local.clientStorage.getPushToken()))
            val response = apiConfig.conversationApi.createAppUser(APP_ID, clientId, request)
            val user = response.toUser(APP_ID, SessionTokenAuthentication(response?.sessionToken.orEmpty()))
            apiConfig.appUserId = user.id
            processor.updateUser(user)
            user
        }
    }

    /** The user's conversations, newest first, fetched from the server. */
    suspend fun conversations(): List<KitConversation> {
        user()
        return processor.loadConversationList(0, false).conversations.sortedByDescending { it.lastUpdatedAt ?: 0.0 }
    }

    override fun addEventListener(listener: Any) {
        listeners.add(listener)
    }

    override fun removeEventListener(listener: Any) {
        listeners.remove(listener)
    }

    /** Tells the listeners that a conversation changed. */
    private fun notifyChanged() {
        listeners.forEach { (it as? ConnectionListener)?.onConversationChanged() }
    }

    override suspend fun loadMoreMessages(conversationId: String, beforeTimestamp: Double): ConversationKitResult<Any?> = try {
        Success(processor.sendTimedMessage(conversationId, beforeTimestamp))
    } catch (e: Exception) {
        Failure(e)
    }

    override fun observeConversation(conversationId: String): Flow<ConversationEffect> = emptyFlow()

    /** Queues the user's message as pending, sends it and stores the server's copy (or marks it failed). */
    override suspend fun sendMessage(message: Message, conversationId: String) {
        val user = user()
        val content = when (val sent = message.content) {
            is TextContent -> TextMessage(sent.text)
            is app.conversation.model.ComponentBase -> sent
            else -> TextMessage(sent.toString())
        }
        val kitMessage = KitMessage(
            id = message.id, author = Author(userId = user.id, type = AuthorType.USER, displayName = user.givenName.orEmpty()),
            status = Pending(), received = message.createdDate, created = message.createdDate, content = content,
            metadata = message.metadata, postback = message.payload,
        )
        processor.sendValidatedMessage(kitMessage, conversationId)
        notifyChanged()
        try {
            processor.sendMessageWithErrorHandling(kitMessage, conversationId)
        } finally {
            notifyChanged()
        }
    }

    override suspend fun retrySendingMessage(event: RetrySendMessage, conversationId: String) = Unit

    override suspend fun sendFormResponse(event: AnalyticsConfigMapper, conversationId: String) = Unit

    override suspend fun persistComposerText(event: PersistComposerText, conversationId: String) = Unit

    override suspend fun sendTypingActivity(conversationId: String, activity: Any?) {
        (activity as? app.conversation.model.ConversationRoutingStatus)?.let { processor.sendTypedMessage(it, conversationId) }
    }

    override suspend fun updatePostbackStatus(actionId: String, status: PostbackStatus, actionName: String) = Unit

    override suspend fun sendPostback(event: AnalyticsConfigMapper, actionId: String) {
        (event as? SendPostbackMessage)?.let { processor.updateConversationUser(it.conversationId, actionId) }
    }

    /** The user has the conversation in front of them: it is marked read. */
    override suspend fun onConversationResumed(event: ConversationResumed) {
        event.conversationId?.let { processor.sendTypedMessage(app.conversation.model.ConversationRoutingStatus.CONVERSATION_READ, it) }
    }

    override suspend fun onConversationPaused(event: ConversationPaused) = Unit

    override suspend fun getConversation(conversationId: String): Conversation {
        user()
        return (processor.getConversationById(conversationId) ?: processor.createConversationWithRetry(conversationId)).toScreen()
    }

    /**
     * The conversation asked for, else the most recent one (unless a new one is asked for), else a
     * new one; fetched from the server with its messages.
     */
    override suspend fun getOrCreateConversation(
        conversationId: String?,
        canUserCreateMoreConversations: Boolean,
        isMultiConvoEnabled: Boolean,
        navigationLogic: NavigationLogic?,
        shouldStartDefaultConversation: Boolean,
    ): Conversation {
        val user = user()
        // A new one is asked for only where no conversation is named: the screen names the one it
        // made on each later load.
        val id = conversationId ?: user.conversations.maxByOrNull { it.lastUpdatedAt ?: 0.0 }?.id?.takeUnless { shouldStartDefaultConversation }
        val conversation = if (id != null) {
            processor.createConversationWithRetry(id)
        } else {
            processor.createConversation(null, emptyMap())
        }
        return conversation.toScreen().also { shown -> messages.value = shown.messages }
    }

    override suspend fun getComposerText(conversationId: String): String? = composerTexts[conversationId]

    override suspend fun getCurrentUserId(): String? = inMemory.currentUser()?.id

    /** The conversation as the screen's model: the user's own messages are authored by "myself". */
    private fun KitConversation.toScreen(): Conversation {
        val userId = inMemory.currentUser()?.id
        val myself = Participant(null, null, AuthorType.USER)
        val shown = messages.filterIsInstance<KitMessage>().map { message ->
            val author = if (message.author.userId == userId) myself
            else Participant(message.author.displayName.ifEmpty { null }, message.author.avatarUrl, message.author.type)
            val content: Any = when (val body = message.content) {
                is TextMessage -> TextContent(body.text)
                is ImageMessage, is FileBlock -> FileContent()
                else -> body
            }
            Message(author, content, message.metadata?.mapValues { it.value.toString() }, message.postback, message.id, message.received)
        }
        return Conversation(id, displayName, iconUrl, lastUpdatedAt, myself, shown, hasPrevious)
    }

    companion object {
        /** The support-chat app and integration this program talks to on the server. */
        const val APP_ID = "applock"
        const val INTEGRATION_ID = "applock-android"

        @Volatile
        private var instance: SupportConversationKit? = null

        /** The kit of the running application (one per application instance). */
        fun get(context: Context): SupportConversationKit = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: SupportConversationKit(context.applicationContext).also { instance = it }
        }
    }
}
