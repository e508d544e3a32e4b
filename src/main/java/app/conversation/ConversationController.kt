/*
 * Each constructor sets variant and fills the same nine untyped slots with the objects one role
 * needs, and each method casts those slots back to the types that role stored there. In the
 * action-processing role (variant 2), process sends each action to a suspend handler. The handlers
 * read user storage, the proactive-message store or metadata, call the REST client, save any
 * conversation it returns, and wrap the outcome in a result object. Other roles convert rects to
 * pixels, read cached settings, stop viewability tracking, or expose an inflated card as the root
 * view. A method called on an instance whose constructor filled its slots with other types throws
 * at the first cast.
 */
package app.conversation

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.Action
import app.action.ActionDone
import app.action.ActionIgnored
import app.action.ActionProcessor
import app.action.ClearProactiveMessages
import app.action.ClearValue
import app.action.ClearValueTask
import app.action.ClientDtoProvider
import app.action.ConversationRestored
import app.data.CreateUser
import app.action.CreateUserResult
import app.action.DefaultHandler
import app.action.DirectAction
import app.action.DirectResult
import app.action.GetProactiveMessage
import app.action.LoadPreferences
import app.data.LoginUser
import app.action.LoginUserResult
import app.action.MetadataStore
import app.action.PreferencesLoaded
import app.action.ProactiveMessageLoaded
import app.action.RemoveProactiveMessage
import app.action.RestoreConversation
import app.action.SavePreferences
import app.action.SavePreferencesTask
import app.action.StoreValue
import app.action.StoreValueTask
import app.action.Unauthorized
import app.action.UserStorage
import app.action.ValueCleared
import app.action.ValueStored
import app.api.UserApi
import app.binding.RootViewProvider
import app.cache.MediaCache
import app.callbacks.CheckCallback
import app.crash.CollectionGate
import app.defaults.DefaultAction
import app.display.Dimensions
import app.dto.ClientDto
import app.dto.ConversationIntent
import app.dto.CreateConversationRequest
import app.dto.CreateUserRequest
import app.errors.InvalidTokenException
import app.events.EventRelay
import app.flags.CacheBehavior
import app.form.FormState
import app.http.HttpStatusException
import app.io.DataReader
import app.layout.LayoutListener
import app.logging.Logging
import app.mapping.ResponseMapper
import app.media.MediaSource
import app.model.AuthToken
import app.model.ConversationConfig
import app.conversation.model.ConversationType
import app.net.ContentClient
import app.net.ParsingException
import app.platform.DispatcherProvider
import app.platform.SettingsFetcher
import app.platform.ViewTreeObservers
import app.proactive.ProactiveMessageStore
import app.proactivetasks.ClearProactiveMessagesTask
import app.proactivetasks.RemoveProactiveMessageTask
import app.request.LoginRequest
import app.rest.RestClient
import app.result.Failure
import app.result.KitSettings
import app.result.Outcome
import app.result.Success
import app.settings.SettingsData
import app.settings.SettingsRequest
import app.settingsjson.SettingsJsonParser
import app.settingsparse.CurrentSettingsParser
import app.settingsparse.LegacySettingsParser
import app.state.LoadState
import app.storage.ConversationStore
import app.storage.LoadConversationTask
import app.time.TimeSource
import app.token.TokenClaims
import app.tracking.TaggedLogger
import app.trackingmessages.ViewMessage
import app.ui.DefaultCallback
import app.util.Results
import app.viewability.ViewabilityCheck
import app.viewabilityconfig.ViewabilityConfig
import app.viewabilityparams.ViewabilityTrackerParams
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifImageView
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Holder shared by several controllers; [variant] tells which one an instance is and what its fields hold.
 */
class ConversationController : ActionProcessor, RootViewProvider {

    /**
     * Fixed per constructor. Only getRoot reads it, to pick a cast; the other methods trust that
     * the slots already hold the types they cast to.
     */
    val variant: Int

    /**
     * Holds the root card, a context, the media source, the metadata store or the kit settings,
     * depending on the constructor. getRoot, toPixelRect, createUser and loginUser cast it.
     */
    @org.jetbrains.annotations.Nullable
    var source: Any? = null
    /**
     * In the action role this holds the ConversationConfig whose app id is passed to
     * ResponseMapper. The tracking role keeps its TaggedLogger here.
     */
    @org.jetbrains.annotations.Nullable
    var config: Any? = null
    /**
     * Holds the RestClient in the action role and the settings JSON parser in variant 6. In the
     * tracking role it is the plain object stopTracking synchronizes on.
     */
    @org.jetbrains.annotations.Nullable
    var client: Any? = null
    /**
     * Holds the ClientDtoProvider in the action role. In the tracking role it is the list of
     * ViewabilityCheck objects that stopTracking resets.
     */
    @org.jetbrains.annotations.Nullable
    var dtoProvider: Any? = null
    /**
     * Holds the ProactiveMessageStore in the action role. In the tracking role it is a second
     * AtomicBoolean that stopTracking clears last.
     */
    @org.jetbrains.annotations.Nullable
    var store: Any? = null
    /**
     * Holds the MetadataStore read by buildConversationStart in the action role. In variant 6 it
     * is the AtomicReference that currentSettings reads.
     */
    @org.jetbrains.annotations.Nullable
    var state: Any? = null
    /**
     * Holds the ConversationStore that createUser, loginUser and restoreConversation save to or
     * load from. Variant 6 keeps its DataReader cache here.
     */
    @org.jetbrains.annotations.Nullable
    var holder: Any? = null
    /**
     * Holds the UserStorage in the action role, which supplies user id, session token, preferences
     * and a dispatcher. In the tracking role it is an AtomicBoolean.
     */
    @org.jetbrains.annotations.Nullable
    var service: Any? = null
    /**
     * In the action role this is the DataReader that loginUser uses to decode the JWT. In the
     * tracking role stopTracking reads it as a WeakReference to the tracked view.
     */
    @org.jetbrains.annotations.Nullable
    var network: Any? = null

    /**
     * Keeps inflated child views. The slot order differs from the parameter order: progress goes
     * to store and firstText to state, so follow the assignments, not the parameter list.
     */
    constructor(
        root: ViewGroup,
        content: View,
        animation: View,
        gif: View,
        firstImage: ImageView,
        secondImage: ImageView,
        progress: View,
        firstText: View,
        secondText: TextView,
        variant: Int
    ) {
        this.variant = variant
        source = root
        config = content
        client = animation
        dtoProvider = gif
        holder = firstImage
        service = secondImage
        store = progress
        state = firstText
        network = secondText
    }

    /**
     * Variant 4. Only the application context is kept, so the holder does not retain a
     * shorter-lived context. The other slots get fresh empty Rect objects.
     */
    constructor(context: Context) {
        variant = 4
        val applicationContext = context.applicationContext
        source = applicationContext
        config = Rect()
        client = Rect()
        dtoProvider = Rect()
        holder = Rect()
        service = Rect()
        store = Rect()
        state = Rect()
        network = Rect()
    }

    /**
     * Variant 10. The scope uses SupervisorJob with the main dispatcher, so one failing child
     * coroutine does not cancel its siblings. The load state starts at Idle inside an
     * AtomicReference so it can be swapped atomically.
     */
    constructor(mediaSource: MediaSource, contentClient: ContentClient, cache: MediaCache) {
        variant = 10
        val dispatchers = DispatcherProvider.shared
        val mainDispatcher = dispatchers.main()
        val ioDispatcher = dispatchers.io()
        source = mediaSource
        config = contentClient
        client = cache
        dtoProvider = mainDispatcher
        holder = ioDispatcher
        service = CoroutineScope(SupervisorJob() + mainDispatcher)
        store = EventRelay()
        state = AtomicReference(LoadState.Idle)
    }

    /**
     * Variant 3. Each config becomes a ViewabilityCheck whose callback is bound to this instance.
     * The same check objects sit both in the dtoProvider list and in a CopyOnWriteArrayList, so
     * resetting one list's entries affects the other's. Both flags start false.
     */
    constructor(viewabilityTrackerParams: ViewabilityTrackerParams, metadataStore: MetadataStore) {
        variant = 3
        source = metadataStore
        config = TaggedLogger("ViewabilityTracker")
        client = Any()
        val configs = viewabilityTrackerParams.checks as Iterable<ViewabilityConfig>
        val checks = configs.map { ViewabilityCheck(it, CheckCallback(this, 11)) }
        dtoProvider = checks
        holder = LayoutListener(this, 1)
        service = AtomicBoolean(false)
        store = AtomicBoolean(false)
        state = CopyOnWriteArrayList(checks)
    }

    /**
     * Variant 2, the role that process and all the action handlers need. Every slot is filled from
     * the arguments except network, which gets its own DataReader.
     */
    constructor(
        conversationKitSettings: KitSettings,
        config: ConversationConfig,
        restClient: RestClient,
        clientDtoProvider: ClientDtoProvider,
        conversationStore: ConversationStore,
        userStorage: UserStorage,
        proactiveMessageStore: ProactiveMessageStore,
        metadataStore: MetadataStore
    ) {
        variant = 2
        val reader = DataReader(2)
        source = conversationKitSettings
        this.config = config
        client = restClient
        dtoProvider = clientDtoProvider
        holder = conversationStore
        service = userStorage
        store = proactiveMessageStore
        state = metadataStore
        network = reader
    }

    /**
     * Variant 1 fills callbacks, two handlers and a FormState. Variant 5 leaves every slot null.
     * Any other value, including numbers other constructors use, gets the default callbacks and a
     * ControllerState that is IDLE with zeros, empty strings and false.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            1 -> {
                source = DefaultCallback(16)
                config = DefaultCallback(16)
                store = DefaultHandler(2)
                client = DefaultCallback(16)
                state = DefaultHandler(3)
                dtoProvider = DefaultCallback(16)
                holder = DefaultCallback(16)
                service = DefaultCallback(16)
                network = FormState()
            }

            5 -> {
            }

            else -> {
                source = DefaultCallback(10)
                config = DefaultCallback(11)
                client = DefaultCallback(12)
                dtoProvider = DefaultCallback(13)
                store = DefaultAction(29)
                state = ControllerAction(0)
                holder = DefaultCallback(14)
                service = DefaultCallback(15)
                network = ControllerState(ControllerStatus.IDLE, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", false)
            }
        }
    }

    /**
     * Variant 6. The settings reference is seeded with LegacySettingsParser defaults, so
     * currentSettings returns non-null settings from construction on. Network holds a fresh
     * TaskCompletionSource inside an AtomicReference.
     */
    constructor(
        context: Context,
        request: SettingsRequest,
        timeSource: TimeSource,
        parser: SettingsJsonParser,
        cache: DataReader,
        fetcher: SettingsFetcher,
        gate: CollectionGate
    ) {
        variant = 6
        val reference = AtomicReference<Any?>()
        state = reference
        network = AtomicReference(TaskCompletionSource<Any?>())
        source = context
        config = request
        dtoProvider = timeSource
        client = parser
        holder = cache
        service = fetcher
        store = gate
        reference.set(LegacySettingsParser.defaultSettings(timeSource))
    }

    /**
     * Needs a Context in source, which constructors 4 and 6 provide. All four converted edges are
     * computed before out.set runs, so rect and out may be the same Rect.
     */
    fun toPixelRect(rect: Rect, out: Rect) {
        val left = rect.left.toFloat()
        val context = source as Context
        out.set(
            Dimensions.toPixels(left, context),
            Dimensions.toPixels(rect.top.toFloat(), context),
            Dimensions.toPixels(rect.right.toFloat(), context),
            Dimensions.toPixels(rect.bottom.toFloat(), context)
        )
    }

    /**
     * The when takes the first matching type. DirectAction is answered without any IO. An action
     * of any unlisted type returns ActionIgnored instead of throwing.
     */
    override suspend fun process(action: Action): Any {
        return when (action) {
            is DirectAction -> DirectResult(action.value)
            is CreateUser -> createUser(action)
            is LoginUser -> loginUser(action)
            is RestoreConversation -> restoreConversation()
            is ClearValue -> clearValue(action)
            is StoreValue -> storeValue(action)
            is LoadPreferences -> loadPreferences()
            is SavePreferences -> savePreferences(action)
            is ClearProactiveMessages -> clearProactiveMessages(action)
            is GetProactiveMessage -> getProactiveMessage(action)
            is RemoveProactiveMessage -> removeProactiveMessage(action)
            else -> {
                Objects.toString(action)
                Logging.level
                ActionIgnored
            }
        }
    }

    /**
     * Returns null unless metadata is present, non-empty and the intent is CONVERSATION_START. For
     * example, metadata {a=1} with a PROACTIVE intent yields null, so createUser sends no
     * conversation request.
     */
    suspend fun buildConversationStart(clientDto: ClientDto, intent: ConversationIntent): CreateConversationRequest? {
        val metadata = (state as MetadataStore).load()
        val request: CreateConversationRequest?
        // Metadata is only sent along when the conversation is started without a proactive message.
        if (metadata != null && !metadata.isEmpty() && intent == ConversationIntent.CONVERSATION_START) {
            // The type is always PERSONAL here, and the fourth constructor argument is left null.
            val type = ConversationType.PERSONAL
            request = CreateConversationRequest(type, intent, clientDto, null, metadata)
        } else {
            request = null
        }
        return request
    }

    /**
     * withContext suspends until StoreValueTask finishes on the storage dispatcher, so ValueStored
     * is returned only after the task has run. It echoes the action's value.
     */
    suspend fun storeValue(action: StoreValue): Any {
        val value = action.value
        val userStorage = service as UserStorage
        withContext(userStorage.dispatcher, StoreValueTask(userStorage, value, null))
        return ValueStored(action.value)
    }

    /**
     * The conversation is loaded on the store's dispatcher before the user id is read. The outcome
     * is always Success(Unit).
     */
    suspend fun restoreConversation(): Any {
        val conversationStore = holder as ConversationStore
        val conversation = withContext(conversationStore.dispatcher, LoadConversationTask(conversationStore, null))
        val userId = (service as UserStorage).readUserId()
        return ConversationRestored(conversation, Success(Unit), userId)
    }

    /**
     * Builds a client DTO from the settings id, stored user id and session token, and picks an
     * intent. It then posts the create request, maps and saves the conversation, and wraps the
     * result. Errors become result objects; only cancellation propagates.
     */
    suspend fun createUser(action: CreateUser): Any {
        val userStorage = service as UserStorage
        val settingsId = (source as KitSettings).id
        val provider = dtoProvider as ClientDtoProvider
        val clientDto = provider.provide(settingsId, userStorage.readUserId(), userStorage.readSessionToken())
        val proactiveText = proactiveMessageText(action.proactiveMessageId)
        // An empty proactive text counts as none. A null id, or an id with no stored message,
        // gives CONVERSATION_START.
        val intent = if (proactiveText != null && proactiveText.length != 0) {
            ConversationIntent.PROACTIVE
        } else {
            ConversationIntent.CONVERSATION_START
        }
        val conversationRequest = buildConversationStart(clientDto, intent)
        val request = CreateUserRequest(clientDto, intent, proactiveText, conversationRequest)
        val outcome: Outcome = try {
            val restClient = client as RestClient
            // Both the api and the appId are cast at call time, so a RestClient configured with
            // other types fails here. That ClassCastException is caught by the generic Exception
            // branch.
            val response = (restClient.api as UserApi).createUser(restClient.appId as String, clientDto.id, request)
            val conversation = ResponseMapper.toConversation(response, (config as ConversationConfig).app.id)
            (holder as ConversationStore).save(conversation)
            Success(conversation)
        } catch (e: ParsingException) {
            Logging.level
            Failure(e)
        } catch (e: HttpStatusException) {
            val code = e.code
            // 401 or 403 returns Unauthorized right away. Any other status, such as 500, returns
            // CreateUserResult with the failure.
            if (code == 401 || code == 403) {
                return Unauthorized(Failure(e))
            }
            val failure = Failure(e)
            return CreateUserResult(failure, userStorage.readSessionToken())
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still stops the caller
            // instead of being reported as a failed request.
            if (e is CancellationException) {
                throw e
            }
            Logging.level
            Failure(e)
        }
        // The session token is read again after the request, so the result carries whatever token
        // storage holds at that point.
        return CreateUserResult(outcome, userStorage.readSessionToken())
    }

    /**
     * Returns null when CacheBehavior.isSame(2, behavior) holds, when nothing is cached, when
     * reading or parsing throws, or when the settings have expired. Expiry is checked only when
     * isSame(3, behavior) does not hold.
     */
    fun loadCachedSettings(behavior: Int): SettingsData? {
        var result: SettingsData? = null
        val settings: SettingsData
        try {
            if (CacheBehavior.isSame(2, behavior)) {
                return result
            }
            val json = (holder as DataReader).readCachedSettings()
            if (json == null) {
                Log.isLoggable("FirebaseCrashlytics", 3)
                return result
            }
            val parser = client as SettingsJsonParser
            // A settings_version of exactly 3 selects CurrentSettingsParser; every other value
            // uses LegacySettingsParser. The parser's clock is passed to it.
            settings = (if (json.getInt("settings_version") != 3) LegacySettingsParser(5) else CurrentSettingsParser(6))
                .parse(parser.clock as TimeSource, json)
            json.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            // Example: expiresAtMillis 1000 and a current time of 2000 return null, unless
            // behavior matches 3, which keeps the expired settings.
            if (!CacheBehavior.isSame(3, behavior) && settings.expiresAtMillis < currentTimeMillis) {
                Log.isLoggable("FirebaseCrashlytics", 2)
                return result
            }
        } catch (e: Exception) {
            return result
        }
        try {
            Log.isLoggable("FirebaseCrashlytics", 2)
        } catch (e: Exception) {
        }
        // Reached only when every earlier check passed, so settings is definitely assigned here.
        result = settings
        return result
    }

    /**
     * Variants 7 and 8 return the root as a ConstraintLayout. Every other variant casts to
     * MaterialCardView, which matches the variant 9 instance built by inflate.
     */
    override fun getRoot(): View {
        return when (variant) {
            7 -> source as ConstraintLayout
            8 -> source as ConstraintLayout
            else -> source as MaterialCardView
        }
    }

    /**
     * Returns null for a null id or for an id that has no stored message.
     */
    suspend fun proactiveMessageText(messageId: Int?): String? {
        var text: String? = null
        if (messageId == null) {
            return text
        }
        val message = (store as ProactiveMessageStore).find(messageId)
        if (message != null) {
            text = message.text
        }
        return text
    }

    /**
     * Reads the variant 6 reference without locking. The AtomicReference makes the read see the
     * latest set value.
     */
    fun currentSettings(): SettingsData? {
        return (state as AtomicReference<*>).get() as SettingsData?
    }

    /**
     * Mirrors storeValue: it suspends until ClearValueTask completes on the storage dispatcher,
     * then echoes the value.
     */
    suspend fun clearValue(action: ClearValue): Any {
        val value = action.value
        val userStorage = service as UserStorage
        withContext(userStorage.dispatcher, ClearValueTask(userStorage, value, null))
        return ValueCleared(action.value)
    }

    /**
     * The store's dispatcher is cast to CoroutineDispatcher, and the task runs there before
     * ActionDone is returned.
     */
    suspend fun clearProactiveMessages(action: ClearProactiveMessages): Any {
        val proactiveStore = store as ProactiveMessageStore
        withContext(proactiveStore.dispatcher as CoroutineDispatcher, ClearProactiveMessagesTask(proactiveStore, null, null))
        return ActionDone
    }

    /**
     * The removal runs on the store's dispatcher and completes before ActionDone is returned.
     */
    suspend fun removeProactiveMessage(action: RemoveProactiveMessage): Any {
        val messageId = action.messageId
        val proactiveStore = store as ProactiveMessageStore
        withContext(proactiveStore.dispatcher as CoroutineDispatcher, RemoveProactiveMessageTask(proactiveStore, messageId, null))
        return ActionDone
    }

    /**
     * A missing message does not throw. It becomes a Failure whose IllegalArgumentException names
     * the id, wrapped in ProactiveMessageLoaded like a success.
     */
    suspend fun getProactiveMessage(action: GetProactiveMessage): Any {
        val messageId = action.messageId
        val message = (store as ProactiveMessageStore).find(messageId)
        val outcome: Outcome = if (message == null) {
            Failure(IllegalArgumentException("Couldn't find proactive message for id ${action.messageId}"))
        } else {
            Success(message)
        }
        return ProactiveMessageLoaded(outcome)
    }

    suspend fun loadPreferences(): Any {
        val preferences = (service as UserStorage).readPreferences()
        return PreferencesLoaded(preferences)
    }

    /**
     * The JWT is decoded locally first, and invalid claims return Unauthorized before any network
     * call. The login request carries the token subject, and the response is mapped together with
     * the JWT as an AuthToken and saved. Unlike createUser, building the client DTO happens inside
     * the try, so storage errors become LoginUserResult failures.
     */
    suspend fun loginUser(action: LoginUser): Any {
        val userStorage = service as UserStorage
        try {
            val provider = dtoProvider as ClientDtoProvider
            val settingsId = (source as KitSettings).id
            val userId = userStorage.readUserId()
            val clientDto = provider.provide(settingsId, userId, userStorage.readSessionToken())
            val claims = Results.unwrap((network as DataReader).decodeToken(action.jwt)) as TokenClaims?
            if (Results.isInvalid(claims)) {
                return Unauthorized(Failure(InvalidTokenException()))
            }
            val restClient = client as RestClient
            val request = LoginRequest(clientDto, claims!!.subject, null, null)
            val response = restClient.login(action.jwt, request)
            val conversation = ResponseMapper.toAuthenticatedConversation(
                response,
                (config as ConversationConfig).app.id,
                AuthToken(action.jwt)
            )
            (holder as ConversationStore).save(conversation)
            return LoginUserResult(Success(conversation))
        } catch (e: HttpStatusException) {
            val code = e.code
            // 401 or 403 gives Unauthorized; any other HTTP status, such as 404, gives
            // LoginUserResult with the failure.
            return if (code != 401 && code != 403) LoginUserResult(Failure(e)) else Unauthorized(Failure(e))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops rather than reporting a login
            // failure.
            if (e is CancellationException) {
                throw e
            }
            Logging.level
            return LoginUserResult(Failure(e))
        }
    }

    /**
     * The preferences are written on the storage dispatcher, and ActionDone is returned only after
     * the task completes.
     */
    suspend fun savePreferences(action: SavePreferences): Any {
        val preferences = action.preferences
        val userStorage = service as UserStorage
        withContext(userStorage.dispatcher, SavePreferencesTask(userStorage, preferences, null))
        return ActionDone
    }

    /**
     * Runs under the lock held in client, so concurrent calls do not interleave. The active flag
     * is cleared first. If a view is still reachable through the weak reference, it is logged and
     * its layout listener is removed. Every check is then reset, and the second flag is cleared
     * last.
     */
    fun stopTracking() {
        synchronized(client!!) {
            (service as AtomicBoolean).set(false)
            val reference = network as WeakReference<*>?
            val view: View?
            if (reference != null) {
                view = reference.get() as View?
            } else {
                view = null
            }
            // A reference that was never set, or a view already collected, skips the logging and
            // listener removal; the checks are still reset.
            if (view != null) {
                (config as TaggedLogger).log(null, ViewMessage(view, 1))
                ViewTreeObservers.removeLayoutListener(view, holder as LayoutListener)
            }
            for (check in dtoProvider as ArrayList<ViewabilityCheck>) {
                check.reset()
            }
            (store as AtomicBoolean).set(false)
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ConversationController {
            // attachToRoot is false, so parent only supplies layout params and the caller must add
            // the view itself.
            val view = inflater.inflate(2131558860, parent, false)
            val card = view as MaterialCardView
            var id = 2131362343
            val layout = ViewBindings.findChildViewById(view, 2131362343) as ConstraintLayout?
            if (layout != null) {
                id = 2131362643
                val animation = ViewBindings.findChildViewById(view, 2131362643) as LottieAnimationView?
                if (animation != null) {
                    id = 2131362648
                    val gif = ViewBindings.findChildViewById(view, 2131362648) as GifImageView?
                    if (gif != null) {
                        id = 2131362818
                        val firstImage = ViewBindings.findChildViewById(view, 2131362818) as ImageView?
                        if (firstImage != null) {
                            id = 2131362871
                            val secondImage = ViewBindings.findChildViewById(view, 2131362871) as ImageView?
                            if (secondImage != null) {
                                id = 2131363691
                                val progress = ViewBindings.findChildViewById(view, 2131363691) as ProgressBar?
                                if (progress != null) {
                                    id = 2131364221
                                    val firstText = ViewBindings.findChildViewById(view, 2131364221) as TextView?
                                    if (firstText != null) {
                                        id = 2131364263
                                        val secondText = ViewBindings.findChildViewById(view, 2131364263) as TextView?
                                        if (secondText != null) {
                                            // Variant 9, so getRoot's default branch casts source,
                                            // the card, to MaterialCardView.
                                            return ConversationController(
                                                card,
                                                layout,
                                                animation,
                                                gif,
                                                firstImage,
                                                secondImage,
                                                progress,
                                                firstText,
                                                secondText,
                                                9
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The resource name of the last id tried
            // goes into the NullPointerException message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
