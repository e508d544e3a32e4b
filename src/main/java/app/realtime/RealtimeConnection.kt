/*
 * Bridges a Bayeux transport to the app's action stream. It registers itself as the transport's
 * listener and tracks connection state from start, message and warning callbacks. On completion it
 * sends the per-user channel with an auth payload. Incoming updates arrive as an envelope of
 * events; each event is decoded and emitted as a typed action to the ActionSink. All emission and
 * session fetching runs in coroutines on coroutineScope, so callbacks return without waiting for
 * that work.
 */
package app.realtime

import app.useraction.SessionSourceHolder as TaggedHolder
import app.conversation3.ConnectionState
import app.data.ActionSink
import app.data.ConversationAdded
import app.data.ConversationRemoved
import app.data.ConversationUpdateAction
import app.data.MessageReceived
import app.data.UserMergeAction
import app.dto.UserMergeDataDto
import auth.AuthType
import client.BayeuxClient
import app.conversation.model.AuthorType
import app.conversation.model.ConversationRoutingStatus
import conversationmodels.ConversationUpdate
import conversationmodels.JwtAuth
import conversationmodels.NoAuth
import app.conversation.model.RealtimeSettings
import conversationmodels.SessionTokenAuth
import app.conversation.model.UserMerge
import app.useraction.UserActionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import app.conversation.model.Message
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.messages.toMessage as toConversationDefault
import options.PayloadOptions
import org.json.JSONException
import org.json.JSONObject
import sync.SyncCallback
import sync.SyncErrorCode as SyncChannel
import sync.SyncKeyValue
import sync.SyncPayload
import time.toDate

/**
 * Manages the realtime connection to the server.
 *
 * Subscribes to `/sdk/apps/:appId/appusers/:appUserId` to receive
 * conversation and user events.
 */
internal class RealtimeConnection(
    internal val transport: BayeuxClient,
    internal val socket: ActionSink,
    internal val coroutineScope: CoroutineScope,
    internal val json: Json,
    internal val sessionSource: TaggedHolder
) : SyncCallback {

    /**
     * Set back to zero in onComplete once the session settings are fetched, before the channel
     * event is sent.
     */
    internal var retryCount = 0
    internal var pendingCount = 0
    /**
     * Starts DISCONNECTED, and onStart sets it to DISCONNECTED again directly.
     */
    internal val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    /**
     * Property initializers run in declaration order before this block, so the fields above exist
     * before any callback can reach this instance; moving this block above them would expose
     * uninitialized fields.
     */
    init {
        transport.addListener(this)
    }

    /**
     * The state flow is updated synchronously before notifyDisconnected is launched, so readers
     * see DISCONNECTED before that coroutine starts.
     */
    override fun onStart() {
        connectionState.update { ConnectionState.DISCONNECTED }
        coroutineScope.launch { this@RealtimeConnection.notifyDisconnected() }
    }

    /**
     * The message text is ignored; any message counts as a sign the link is up.
     */
    override fun onMessage(json: String?) {
        coroutineScope.launch { this@RealtimeConnection.markConnected() }
    }

    /**
     * Runs in a coroutine because fetch suspends. With appId "a1" and appUserId "u9" the channel
     * is "/sdk/apps/a1/appusers/u9". It carries the same path and payload as ChannelRefresher, but
     * wraps them in SyncKeyValue.
     */
    override fun onComplete() {
        coroutineScope.launch {
            val settings =
                sessionSource.payload.fetch()

            val user = settings.settings
            val token = settings.authToken()
            retryCount = 0
            val channel = "/sdk/apps/${user.appId}/appusers/${user.appUserId}"
            val payload = buildAuthPayload(user, token)

            transport.onEvent(SyncKeyValue(channel, PayloadOptions(payload)))
        }
    }

    /**
     * Hands the failing channel and error to retry in a new coroutine.
     */
    override fun onError(
        channel: SyncChannel?,
        error: Exception?
    ) {
        coroutineScope.launch {
            this@RealtimeConnection.retry(channel!!, error!!)
        }
    }

    /**
     * Unlike onStart, the state change here happens inside the launched markDisconnected, not
     * before it.
     */
    override fun onWarning(message: String?) {
        coroutineScope.launch { this@RealtimeConnection.markDisconnected() }
    }

    /**
     * The envelope must be a JSON object with an "events" array. If the envelope fails to parse,
     * the whole update is dropped. A JSONException in one event, including a missing "data" in a
     * user:merge event thrown from dispatchEvent, skips only that event. For example, with three
     * events where the second is not an object, the first and third are still dispatched.
     */
    override fun onUpdate(channel: String?, json: String?) {
        try {
            val envelope = JSONObject(json!!)
            val events = envelope.getJSONArray("events")

            for (i in 0 until events.length()) {
                try {
                    val event = events.getJSONObject(i)
                    this@RealtimeConnection.dispatchEvent(event)
                } catch (e: JSONException) {
                    events.toString()
                }
            }
        } catch (e: JSONException) {
            return
        }
    }

    /**
     * This block never resumes the continuation itself. The caller stays suspended until the
     * continuation is resumed elsewhere. On cancellation, the listener keyed by requestId is
     * removed from the transport.
     */
    internal suspend inline fun <reified T> awaitResponse(
        requestId: String
    ): T = suspendCancellableCoroutine { continuation ->
        val responseListener = UploadResponseListener(this, continuation as CancellableContinuation<Message>, requestId)
        transport.addListener(responseListener)
        continuation.invokeOnCancellation {
            transport.removeListener(responseListener)
        }
    }

    /**
     * Sends a SyncPayload with default options and no channel.
     */
    fun sendHeartbeat() {
        transport.onEvent(SyncPayload(PayloadOptions()))
    }

    /**
     * Returns the session settings only when they are enabled; otherwise it returns null.
     */
    internal suspend fun getActiveUser(): RealtimeSettings? {
        val params = sessionSource.payload.fetch()
        val user = params.settings
        if (!user.enabled) {
            return null
        }
        return user
    }

    /**
     * Always includes appId and appUserId, plus at most one credential field. SessionTokenAuth
     * adds "sessionToken" and JwtAuth adds "jwt", while NoAuth adds nothing. Any other AuthType
     * throws NoWhenBranchMatchedException, which the JSONException handler does not catch, so it
     * reaches the caller.
     */
    internal fun buildAuthPayload(user: RealtimeSettings, token: AuthType): String {
        val payload = JSONObject()
        try {
            payload.put("appId", user.appId)
            payload.put("appUserId", user.appUserId)

            when (token) {
                is SessionTokenAuth -> payload.put("sessionToken", token.sessionToken)
                is JwtAuth -> payload.put("jwt", token.jwt)
                NoAuth -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: JSONException) {
            // Ignored; whatever was put so far is returned.
        }

        return payload.toString()
    }

    /**
     * The event is re-serialized and decoded with kotlinx Json; an event that fails to decode is
     * dropped without emitting. Each branch emits in its own coroutine, so the onUpdate loop never
     * waits on the sink.
     */
    private fun dispatchEvent(event: JSONObject) {
        val message: WsFayeMessageDto = try {
            json.decodeFromString(WsFayeMessageDto.serializer(), event.toString())
        } catch (e: SerializationException) {
            return
        }

        // This is the event's type field, not the Bayeux channel the update arrived on.
        val channel = message.type
        val payload = message.conversation
        // Every branch except user:merge needs this conversation id and emits nothing when it is
        // null.
        val resourceId = payload.id

        when {
            channel == "message" && message.message != null -> {
                if (resourceId != null) {
                    coroutineScope.launch {
                        socket.emit(MessageReceived(resourceId, message.message.toConversationDefault()))
                    }
                }
            }

            // routingStatus is the first entry whose type equals activity.type, or null if none
            // matches. Missing totalMessageCount and messageSeqEnd become 0.
            channel == "activity" && message.activity != null -> {
                if (resourceId != null) {
                    coroutineScope.launch {
                        val activity = message.activity
                        val meta = payload.appMakerLastRead
                        socket.emit(
                            ConversationUpdateAction(
                                ConversationUpdate(
                                    id = resourceId,
                                    routingStatus = ConversationRoutingStatus.entries.firstOrNull { it.type == activity.type },
                                    agentId = activity.agentId,
                                    lastMessage = activity.data.lastMessage,
                                    lastMessageRole = activity.data.lastMessageRole,
                                    lastMessageAuthorType = AuthorType.entries.firstOrNull { it.value == activity.role },
                                    lastMessageDateTime = when (activity.role) {
                                        // When the role equals the BUSINESS value, the time comes
                                        // from the conversation's appMakerLastRead; any other role
                                        // uses activity.data.lastRead.
                                        AuthorType.BUSINESS.value -> meta.toDate()
                                        else -> activity.data.lastRead.toDate()
                                    },
                                    lastMessageId = activity.data.lastMessageId,
                                    totalMessageCount = activity.data.totalMessageCount ?: 0,
                                    messageSeqEnd = activity.data.messageSeqEnd ?: 0
                                )
                            )
                        )
                    }
                }
            }

            channel == "conversation:added" -> {
                if (resourceId != null) {
                    coroutineScope.launch { socket.emit(ConversationAdded(resourceId)) }
                }
            }

            channel == "conversation:removed" -> {
                if (resourceId != null) {
                    coroutineScope.launch { socket.emit(ConversationRemoved(resourceId)) }
                }
            }

            channel == "conversation:update" -> {
                // An update without a status is ignored even when the id is present.
                if (resourceId != null && payload.status != null) {
                    coroutineScope.launch {
                        socket.emit(
                            app.data.ConversationUpdate(
                                conversationId = resourceId,
                                status = payload.status,
                                metadata = payload.metadata
                            )
                        )
                    }
                }
            }

            channel == "user:merge" -> {
                // The merge data is decoded from the raw event's "data" object. A
                // SerializationException yields null, and then nothing is emitted.
                val mergeData = try {
                    json.decodeFromString(
                        UserMergeDataDto.serializer(),
                        event.getJSONObject("data").toString()
                    )
                } catch (e: SerializationException) {
                    null // Treated as no merge data.
                }

                if (mergeData != null) {
                    val data = mergeData
                    val user = data.survivingAppUser
                    coroutineScope.launch {
                        socket.emit(
                            UserMergeAction(
                                UserMerge(
                                    survivingAppUserId = user.id,
                                    userId = user.userId,
                                    reason = data.reason
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                // Unknown types, and message or activity events lacking their body, end here
                // without emitting anything.
                message.toString()
            }
        }
    }
}
