/*
 * Each constructor fills the same untyped fields with different objects, and each method casts
 * those fields back to the types one constructor stored, so a method works only on an instance
 * built by the matching constructor. One role runs a WebSocket pub/sub session: it opens the
 * socket, turns events into /meta/disconnect, /meta/subscribe and /meta/unsubscribe JSON frames,
 * and reports errors to a listener queue. Another role resolves a conversation through a
 * repository whose results are either success (I_2) or failure (H_2), running handshake first and
 * awaitReady after each success. A third role feeds scroll deltas into two VelocityTracker1D
 * instances and runs a fling. Other methods open a profile asset and read or write per-bot field
 * state in a store.
 */
package client

import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.profileinstaller.ProfileInstaller
import com.google.common.collect.ImmutableList
import B.R0
import B.f1_2
import B.i1_2
import B.m0
import B.n0_2
import B.s0_2
import B.u0_2
import B.w0_2
import B.y0_2
import Ip.b2
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import com.android.billingclient.api.DeveloperProvidedBillingListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import app.conversation.model.k2_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.net.ProtocolException
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.sequences.iterator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import zendesk.ui.android.conversation.form.DisplayedField

class BayeuxClient {
    /**
     * The stored object depends on the constructor: a Context, the socket URL String, the
     * repository, the scroll logic, an Executor, or an application Context.
     */
    @JvmField val serverUrl: Any?
    @JvmField val delegate: Any?
    @JvmField var scope: Any? = null
    @JvmField var listeners: Any? = null
    @JvmField var clientId: Any? = null
    /**
     * In the conversation role this holds the b2 id pair: b is passed to conversation and user
     * creation, a to conversation loading.
     */
    @JvmField var config: Any? = null
    @JvmField var connected: Any? = null
    /**
     * The String constructor sets this, and runExclusive holds it true while its block runs;
     * handshake refuses to create a user while it is true.
     */
    @JvmField var active = false

    constructor(
        context: Context?,
        purchasesUpdatedListener: PurchasesUpdatedListener?,
        userChoiceBillingListener: UserChoiceBillingListener?,
        developerProvidedBillingListener: DeveloperProvidedBillingListener?,
        callback: com.moloco.sdk.internal.publisher.nativead.model.g_2?
    ) {
        serverUrl = context
        delegate = purchasesUpdatedListener
        scope = userChoiceBillingListener
        listeners = developerProvidedBillingListener
        clientId = callback
        // connected and config both get J9.u_2 objects built from this instance, differing only in
        // the boolean flag.
        connected = J9.u_2(this, true)
        config = J9.u_2(this, false)
    }

    constructor(serverUrl: String, delegate: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2?) {
        this.serverUrl = serverUrl
        this.delegate = delegate
        // The f2.a_2 object stored in scope is the listener onEvent passes to newWebSocket;
        // connected starts false, so subscribe and unsubscribe report an error until something
        // sets it.
        scope = f2.a_2(this, 28)
        listeners = ConcurrentLinkedQueue<tp.d_2>()
        connected = AtomicBoolean(false)
        active = true
    }

    constructor(repository: Qo.b_2?, store: I4.c_2?, dispatcher: kotlinx.coroutines.CoroutineDispatcher?, messagingEventDispatcher: Xp.a_2) {
        serverUrl = repository
        delegate = store
        scope = dispatcher
        listeners = messagingEventDispatcher
        // The same channel is kept twice: in clientId for sending and in connected as a
        // receive-only flow.
        val updates = Channel<Any?>()
        clientId = updates
        connected = updates.receiveAsFlow()
        val ids = b2()
        // Both ids start null, so until they are filled, connect takes the fetchClient branches
        // and creation gets a null b.
        ids.a = null
        ids.b = null
        config = ids
    }

    constructor(logic: i1_2?, density: Density?, onFling: R0?, nestedScrollDispatcher: NestedScrollDispatcher?) {
        serverUrl = logic
        delegate = density
        scope = onFling
        listeners = nestedScrollDispatcher
        // The unlimited channel buffers scroll deltas that mergePendingDeltas drains, and config
        // holds the I4.c_2 whose c and d trackVelocity treats as the x and y VelocityTracker1D.
        clientId = Channel<Any?>(Channel.UNLIMITED)
        config = I4.c_2(0.toByte(), 2)
    }

    constructor(manager: AssetManager?, executor: Executor?, diagnostics: ProfileInstaller.DiagnosticsCallback?, apkName: String?, profileFile: File?) {
        active = false
        // dispatchResult runs its tasks on this executor, and openAssetStream reports through the
        // diagnostics callback stored in delegate.
        serverUrl = executor
        delegate = diagnostics
        clientId = apkName
        listeners = profileFile
        val sdkInt = Build.VERSION.SDK_INT
        // Chooses the byte sequence that matches the running SDK level
        scope = if (sdkInt >= 31) {
            U3.c_2.d
        } else {
            // Levels 24 through 30 map in groups, and any level below 24 leaves scope null.
            when (sdkInt) {
                24, 25 -> U3.c_2.h
                26 -> U3.c_2.g
                27 -> U3.c_2.f
                28, 29, 30 -> U3.c_2.e
                else -> null
            }
        }
    }

    constructor(context: Context, callback: hj.l?) {
        // applicationContext keeps the stored Context from being tied to the lifetime of the
        // component that was passed in.
        serverUrl = context.applicationContext
        delegate = callback
        clientId = ImmutableList.of<Any>()
        connected = Ii.U.a
        config = Li.n_2.a
    }

    /**
     * Synchronizing makes the contains check and the add one step, so the same listener is never
     * queued twice by concurrent calls.
     */
    @Synchronized
    fun addListener(listener: tp.d_2?) {
        val queue = listeners as ConcurrentLinkedQueue<tp.d_2?>
        if (!queue.contains(listener)) {
            queue.add(listener)
        }
    }

    /**
     * Removal compares by identity and drops every matching entry, while addListener's contains
     * check uses equals.
     */
    @Synchronized
    fun removeListener(listener: tp.d_2?) {
        (listeners as ConcurrentLinkedQueue<tp.d_2?>).removeAll { it === listener }
    }

    /**
     * A failure rethrows the Throwable it carries. Any other result subtype throws
     * NoWhenBranchMatchedException. On success, awaitReady finishes before the new conversation's
     * id reaches the dispatcher through Xp.a_2.c.
     */
    suspend fun createConversation(): gp.r_2 {
        val result = (serverUrl as Qo.b_2).u((config as b2).b) as Qo.J_2
        if (result is Qo.H_2) {
            throw result.a
        }
        if (result !is Qo.I_2) {
            throw NoWhenBranchMatchedException()
        }
        awaitReady()
        val conversation = result.a as gp.r_2
        Xp.a_2.c(listeners as Xp.a_2, conversation.a)
        return conversation
    }

    /**
     * For each stored channel, numeric keys become DisplayedField ids, so a key of 3L with name
     * "email" becomes DisplayedField(3, "email"). Results are keyed by channel name in store
     * order, and a later channel with the same name replaces an earlier one.
     */
    suspend fun loadChannelMap(botId: String?): Map<Any?, Any?> {
        val channels = LinkedHashMap<Any?, Any?>()
        val state = (delegate as I4.c_2).I(botId) as Jp.g_2
        for ((_, value) in state.c as Map<*, *>) {
            val channel = value as Jp.j_2
            val fields = LinkedHashMap<Int, DisplayedField>()
            for ((key, name) in channel.b as Map<*, *>) {
                val fieldId = (key as Number).toInt()
                fields[fieldId] = DisplayedField(fieldId, name as String)
            }
            val channelName = channel.a
            channels[channelName] = Hq.a_2(channelName, fields)
        }
        return channels
    }

    /**
     * This follows the same success and failure handling as createConversation, but uses id a and
     * dispatches nothing.
     */
    suspend fun loadConversation(conversationId: String?): gp.r_2 {
        val result = (serverUrl as Qo.b_2).r((config as b2).a, conversationId) as Qo.J_2
        if (result is Qo.H_2) {
            throw result.a
        }
        if (result !is Qo.I_2) {
            throw NoWhenBranchMatchedException()
        }
        awaitReady()
        return result.a as gp.r_2
    }

    /**
     * This is the only repository call here that skips awaitReady and dispatches nothing, and it
     * checks success before failure.
     */
    suspend fun fetchClient(token: String?): gp.r_2 {
        val result = (serverUrl as Qo.b_2).c(token) as Qo.J_2
        if (result is Qo.I_2) {
            return result.a as gp.r_2
        }
        if (result is Qo.H_2) {
            throw result.a
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * An existing user from d() is returned without any network call. Otherwise the user is
     * created with id b. A failure that is not Qo.f_2 is rethrown, and a failed re-read throws
     * Qo.c_2.d.
     */
    suspend fun handshake(): k2_2 {
        val repository = serverUrl as Qo.b_2
        val current = repository.d() as k2_2?
        if (current != null) {
            return current
        }
        if (active) {
            throw IllegalStateException("User access has been revoked.")
        }
        val result = repository.s((config as b2).b) as Qo.J_2
        if (result !is Qo.I_2) {
            if (result !is Qo.H_2) {
                throw NoWhenBranchMatchedException()
            }
            val error = result.a
            if (error !is Qo.f_2) {
                throw error
            }
            // The user already exists, so read it back from the repository
            return repository.d() as k2_2? ?: throw Qo.c_2.d
        }
        awaitReady()
        val conversationId = extractClientIdFromHandshake(result.a as k2_2)
        val user = result.a as k2_2
        // The id is dispatched only for users whose b() is gp.f_2 and who have a flagged
        // conversation.
        if (user.b() is gp.f_2 && conversationId != null) {
            Xp.a_2.c(listeners as Xp.a_2, conversationId)
        }
        return user
    }

    suspend fun getCurrentUser(): Any? {
        val user = (serverUrl as Qo.b_2).d() as k2_2?
        return if (user != null) cn.l.F(user) else null
    }

    /**
     * A failed listing returns null instead of throwing, so connect falls back to its other
     * branches. Only IDLE conversations count, they are ordered with the Ip.v0_2(0) comparator,
     * and an empty list yields null.
     */
    suspend fun findIdleConversationId(): String? {
        val result = (serverUrl as Qo.b_2).f(0, true) as Qo.J_2
        if (result is Qo.H_2) {
            return null
        }
        if (result !is Qo.I_2) {
            throw NoWhenBranchMatchedException()
        }
        val conversations = (result.a as app.conversation.model.B_2).a as Iterable<*>
        val idle = ArrayList<Any?>()
        for (conversation in conversations) {
            if ((conversation as gp.r_2).n == gp.w_2.IDLE) {
                idle.add(conversation)
            }
        }
        val first = idle.sortedWith(Ip.v0_2(0)).firstOrNull() as gp.r_2?
        return first?.a
    }

    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, fileName: String?): FileInputStream? {
        // openFd fails with FileNotFoundException for assets stored compressed. Only when the
        // message mentions "compressed" is the diagnostic sent, but every FileNotFoundException
        // returns null, while other IOExceptions propagate.
        return try {
            manager.openFd(fileName).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (delegate as ProfileInstaller.DiagnosticsCallback?)
                    ?.onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null)
            }
            null
        }
    }

    /**
     * The store holds one state per bot id. The message is written by copying that state through
     * Jp.g_2.a and saving the copy with K.
     */
    suspend fun sendMessage(botId: String?, message: String?) {
        val store = delegate as I4.c_2
        val state = store.I(botId) as Jp.g_2
        val updated = Jp.g_2.a(state, message, null, 5)
        store.K(updated)
    }

    /**
     * handshake and findIdleConversationId always run first, even when a token short-circuits to
     * fetchClient. Because reuseIdle is propagate && !onReady, the first test is true only when
     * propagate and onReady are both true.
     */
    suspend fun connect(token: String?, onReady: Boolean, propagate: Boolean, state: Lo.o_2?, checkWindow: Boolean): gp.r_2 {
        val user = handshake()
        val idleConversationId = findIdleConversationId()
        val reuseIdle = propagate && !onReady
        if (token != null) {
            return fetchClient(token)
        }
        val ids = config as b2
        // For example, with token null, propagate true, onReady false and idle id "c1", reuseIdle
        // is true, so this test is false and "c1" is loaded, or fetched when id b is null.
        if (propagate && !reuseIdle || idleConversationId == null) {
            if (onReady && ids.b != null) {
                return createConversation()
            }
            if (!checkWindow && state is Lo.n_2 && onReady) {
                return createConversation()
            }
            // With no forced creation, the user's flagged conversation is reused, and a new
            // conversation is created only when there is none.
            val defaultId = extractClientIdFromHandshake(user)
            return if (defaultId != null) {
                if (ids.b != null) loadConversation(defaultId) else fetchClient(defaultId)
            } else {
                createConversation()
            }
        }
        return if (ids.b != null) loadConversation(idleConversationId) else fetchClient(idleConversationId)
    }

    /**
     * The task runs on the executor stored by the profile constructor, so this method needs that
     * constructor.
     */
    fun dispatchResult(code: Int, data: Serializable?) {
        (serverUrl as Executor).execute(E2.i_2(this, code, data, 6))
    }

    suspend fun fetchState(botId: String?): Any? {
        return ((delegate as I4.c_2).I(botId) as Jp.g_2).b
    }

    /**
     * Opening a socket happens only while the holder has none, so a repeated open event is ignored
     * apart from nothing being stored. Event types other than the four handled are ignored.
     */
    fun onEvent(event: tp.Event?) {
        val socketHolder = delegate as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
        if (event is tp.a_2) {
            val url = serverUrl as String
            val socketListener = scope as f2.a_2
            if (socketHolder.d == null) {
                val requestBuilder = Request.Builder()
                requestBuilder.url(url)
                val request = requestBuilder.build()
                val httpClient = socketHolder.c as OkHttpClient
                // newWebSocket builds the socket and starts the upgrade call; a caller-supplied
                // Sec-WebSocket-Extensions header fails the socket with a ProtocolException.
                val webSocket = httpClient.newWebSocket(request, socketListener)
                socketHolder.d = webSocket
                config = event
            }
        } else {
            val connectedFlag = connected as AtomicBoolean
            var payload = ""
            if (event is tp.b_2) {
                val id = clientId as String?
                if (id != null) {
                    // Putting null for "id" removes that key in org.json, so the frame carries
                    // only channel, clientId and any ext.
                    val ext = event.a
                    try {
                        val message = JSONObject().put("channel", "/meta/disconnect").put("clientId", id)
                        up.a_2.b(message, "ext", ext.ext)
                        message.put("id", null as Any?)
                        payload = message.toString()
                    } catch (e: JSONException) {
                        // an unbuildable message is sent as an empty string
                    }
                    socketHolder.q(payload)
                }
                // Closing and clearing the connected flag happen even when no clientId exists and
                // no disconnect frame was sent.
                socketHolder.l()
                connectedFlag.set(false)
            } else {
                val queue = listeners as ConcurrentLinkedQueue<*>
                if (event is tp.e_2) {
                    val id = clientId as String?
                    if (connectedFlag.get() && id != null) {
                        val subscription = event.a
                        val ext = event.b
                        try {
                            val message = JSONObject().put("channel", "/meta/subscribe").put("clientId", id)
                                .put("subscription", subscription)
                            up.a_2.b(message, "ext", ext.ext)
                            message.put("id", null as Any?)
                            payload = message.toString()
                        } catch (e: JSONException) {
                            // an unbuildable message is sent as an empty string
                        }
                        socketHolder.q(payload)
                    } else {
                        for (listener in queue) {
                            (listener as tp.d_2).d(tp.c_2.CLIENT_NOT_CONNECTED_ERROR, null)
                        }
                    }
                } else if (event is tp.f_2) {
                    val id = clientId as String?
                    if (connectedFlag.get() && id != null) {
                        val subscription = event.a
                        val ext = event.b
                        try {
                            val message = JSONObject().put("channel", "/meta/unsubscribe").put("clientId", id)
                                .put("subscription", subscription)
                            up.a_2.b(message, "ext", ext.ext)
                            message.put("id", null as Any?)
                            payload = message.toString()
                        } catch (e: JSONException) {
                            // an unbuildable message is sent as an empty string
                        }
                        socketHolder.q(payload)
                    } else {
                        for (listener in queue) {
                            (listener as tp.d_2).d(tp.c_2.CLIENT_NOT_CONNECTED_ERROR, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both trackers get the same timestamp. For example, bits 0x3F800000 high and 0x40000000 low
     * add x = 1.0 and y = 2.0.
     */
    fun trackVelocity(delta: n0_2) {
        val timeMillis = delta.b
        val tracker = config as I4.c_2
        val offset = delta.a
        // the offset packs x in the high and y in the low 32 bits
        val x = Float.fromBits((offset shr 32).toInt())
        (tracker.c as VelocityTracker1D).addDataPoint(timeMillis, x)
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        (tracker.d as VelocityTracker1D).addDataPoint(timeMillis, y)
    }

    /**
     * A missing channel is created. Then field.b maps to field.c, replacing an earlier value for
     * that key, and the state is saved through a Jp.g_2.a copy.
     */
    suspend fun storeField(field: DisplayedField, botId: String?, channelName: String?) {
        val store = delegate as I4.c_2
        val current = store.I(botId) as Jp.g_2
        val channels = current.c as MutableMap<Any?, Any?>
        var channel = channels[channelName] as Jp.j_2?
        if (channel != null) {
            (channel.b as MutableMap<Any?, Any?>)[field.b] = field.c
        } else {
            channel = Jp.j_2(channelName)
            (channel.b as MutableMap<Any?, Any?>)[field.b] = field.c
        }
        channels[channelName] = channel
        val updated = Jp.g_2.a(current, null, channels, 3)
        store.K(updated)
    }

    /**
     * This suspends until the Ip.B0_2 block completes on the dispatcher stored in scope by the
     * repository constructor.
     */
    suspend fun awaitReady() {
        withContext(scope as CoroutineContext, Ip.B0_2(this, null))
    }

    /**
     * active is true only while the s0_2 step runs inside coroutineScope.
     */
    suspend fun runExclusive(logic: i1_2?, step: s0_2?) {
        active = true
        coroutineScope(y0_2(logic, step, null))
        active = false
    }

    companion object {
        @JvmStatic
        fun updatePosition(client: BayeuxClient, entity: f1_2, delta: Float): Float {
            // The delta goes through logic.c and g, is applied to the entity's target through
            // i1_2.a, and the result returns through d and f.
            val logic = client.serverUrl as i1_2
            val offset = logic.g(logic.c(delta))
            val target = entity.a
            return logic.f(logic.d(i1_2.a(target, target.j, offset, 1)))
        }

        @JvmStatic
        suspend fun performFling(client: BayeuxClient, logic: i1_2, delta: n0_2, threshold: Float, maxSpeed: Float) {
            val deltaRef = Ref.ObjectRef<Any?>()
            deltaRef.element = delta
            client.trackVelocity(delta)
            val pending = mergePendingDeltas(client.clientId as Channel<*>)
            if (pending != null) {
                client.trackVelocity(pending)
                deltaRef.element = (deltaRef.element as n0_2).a(pending)
            }
            val speedRef = Ref.FloatRef()
            speedRef.element = logic.f(logic.d((deltaRef.element as n0_2).a))
            if (m0.a(speedRef.element)) {
                return
            }
            val specRef = Ref.ObjectRef<Any?>()
            specRef.element = AnimationState(0.0f)
            val step = s0_2(speedRef, specRef, deltaRef, threshold, client, maxSpeed, logic, null)
            client.runExclusive(logic, step)
            val tracker = client.config as I4.c_2
            // Float.MAX_VALUE as the limit leaves the tracked velocity uncapped. The fallback
            // below applies only when both axes are zero.
            var velocity = Velocity((tracker.c as VelocityTracker1D).calculateVelocity(Float.MAX_VALUE), (tracker.d as VelocityTracker1D).calculateVelocity(Float.MAX_VALUE))
            // With speedRef.element = 2500 and maxSpeed = 20, speed = min(25, 20) = 20. If logic.c
            // returns 1.0 for the sign, directed = 20000.
            if (velocity == Velocity.Zero) {
                // no tracked velocity, so derive one from the last scroll amount
                val speed = Math.min(Math.abs(speedRef.element) / 100, maxSpeed)
                val directed = logic.c(Math.signum(speedRef.element)) * speed * 1000
                velocity = if (directed == 0.0f) {
                    Velocity.Zero
                } else if (logic.d == Orientation.Horizontal) {
                    Velocity(directed, 0.0f)
                } else {
                    Velocity(0.0f, directed)
                }
            }
            (client.scope as R0).invoke(velocity)
        }

        @JvmStatic
        suspend fun continueFling(
            client: BayeuxClient,
            deltaRef: Ref.ObjectRef<Any?>,
            speedRef: Ref.FloatRef,
            logic: i1_2,
            specRef: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout ends the fling at once, and so does a timeout with no new delta
            // from u0_2.
            if (timeoutMillis < 0L) {
                return false
            }
            val next = withTimeoutOrNull(timeoutMillis, u0_2(client, null)) as n0_2?
            if (next == null) {
                return false
            }
            val flag = (deltaRef.element as n0_2).c
            val offset = next.a
            // The new delta keeps the previous delta's c flag. The speed and animation state are
            // reset from the new offset, and a true return tells the caller to keep going.
            deltaRef.element = n0_2(offset, next.b, flag)
            speedRef.element = logic.f(logic.d(offset))
            specRef.element = AnimationState(0.0f)
            client.trackVelocity(next)
            return !m0.a(speedRef.element)
        }

        @JvmStatic
        fun extractClientIdFromHandshake(user: k2_2): String? {
            val match = (user.h as Iterable<*>).firstOrNull { (it as gp.r_2).f } as gp.r_2?
            return match?.a
        }

        @JvmStatic
        fun mergePendingDeltas(channel: Channel<*>?): n0_2? {
            val source = Ak.c_2(channel, 1)
            var merged: n0_2? = null
            val iterator = iterator(w0_2(source, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as n0_2
                if (merged != null) {
                    next = merged.a(next)
                }
                merged = next
            }
            return merged
        }
    }
}
