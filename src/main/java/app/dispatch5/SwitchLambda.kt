/*
 * Implements one Function1 whose behaviour is fixed by an integer mode chosen at construction.
 * invoke casts the three captured arguments and its own parameter to the types that mode expects,
 * then runs only that mode's branch. The branches bind a promo view, send chat text, rebuild chat
 * callbacks, build quick-reply renderings, route file-message clicks, add HTTP headers, observe
 * LiveData into state, register saveable registries, turn an HttpURLConnection into a response,
 * forward adapter and compressor calls, fill a usage list and inflate a lock setup view. The
 * secondary constructors drop or reorder arguments so each caller's values land in the slots its
 * mode reads. A mode paired with the wrong arguments fails at its first cast.
 */
package app.dispatch5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.i0_2
import androidx.room.support.AutoClosingRoomOpenHelper
import app.dispatch2.LambdaAdapter
import app.dispatch3.CaseDispatchFunction
import app.dispatch3.CaseLambda
import builders.OptionRenderingBuilder
import builders.RenderingBuilder
import app.conversation.ConversationLambdas
import channel.InputStreamChannel
import client.ClientCall
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ka_2
import com.inmobi.media.Uc_2
import com.inmobi.media.pe_2
import com.moloco.sdk.internal.services.F_2
import com.moloco.sdk.internal.services.w_2
import com.moloco.sdk.publisher.MediationInfo
import composables.CaseContent
import app.compose.ComposableLambda
import app.conversation2.ActionDispatcher
import app.conversation2.ActionHandlerFactory
import app.conversation2.ChatDependencies
import app.conversation2.ChatDependenciesSnapshot
import conversation.ContentType
import app.conversation2.ConversationActionHandler
import app.conversation2.ConversationFragmentAction
import conversation.ConversationHandlers
import conversation.ConversationState
import conversation.ConversationViewModel
import app.conversation2.MessageSource
import conversation.PermissionActionHandler
import app.conversation2.SendTextMessage
import app.conversation2.TypingStop
import conversation.ViewModelCallback
import app.conversation2.WebViewActionHandler
import coroutine.CallContext
import databinding.AllowNotificationDialogBinding
import date.RequestTime
import androidx.sqlite.db.SupportSQLiteDatabase
import effect.DisposableCallback
import engine.EngineKeys
import engine.RequestData
import engine.ResponseData
import app.dispatch6.MultiArgDispatcher
import app.form.CallbackAdapter
import http.HeaderValues
import http.HeadersBuilder
import http.ProtocolVersion
import http.StatusCode
import imagecompress.CompressionConfig
import io.ktor.utils.io.t_2
import items.FileMessageItem
import items.QuickReplyItem
import items.TextMessageItem
import jobs.CoroutineJob
import lazylist.ListScope
import app.messaging.ui.QuickReplyViewHolder
import app.conversation.model.Failed
import app.conversation.model.Reply
import app.conversation.model.ResponseEnvelope
import observers.StateObserver
import apps.FeaturePromoModel
import quickreply.QuickReplyOption
import quickreply.QuickReplyOptionRendering
import quickreply.QuickReplyOptionState
import quickreply.QuickReplyRendering
import quickreply.QuickReplyState
import runtime.DisposableScope
import runtime.MutableState
import saveable.SaveableRegistry
import saveable.StateRegistryHolder
import stream.StreamSource
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.view.FeaturePromoView
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter.BlurryAdapter
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.CaseCallback
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.CompressBaseFileAdapter
import usage.UsageLoadState
import usage.UsageScreenState
import usageui.UsageComposables
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

// Shared lambda body: the mode picks which captured block runs on invoke.
class SwitchLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Selects mode 15, the HTTP response branch. The ClientCall is dropped, and the RequestTime
     * goes into the third slot because that branch reads the request time from arg3.
     */
    constructor(c1: CallContext, d1: RequestData, c_: ClientCall, e1: RequestTime) : this(c1, d1, e1, 15)

    /**
     * Selects mode 12, the header branch. The first parameter is dropped, so only the services
     * value, the MediationInfo and the bundle holder reach invoke.
     */
    constructor(
        f_: com.moloco.sdk.internal.services.init.f_2,
        c1: F_2,
        d1: MediationInfo,
        e1: w_2
    ) : this(c1, d1, e1, 12)

    /**
     * Swaps the two callbacks, so arg2 holds the Function0 and arg3 holds the Function1. Because
     * its parameter types are more specific than the primary constructor's, a call like
     * SwitchLambda(binding, onDone, onReset, 22) resolves here, and mode 22 then finds the
     * no-argument callback in arg2 as it expects.
     */
    constructor(o: Any?, e_: Function1<Any?, Any?>, a_: Function0<Unit>, i: Int) : this(o, a_, e_, i)

    /**
     * Modes 0 through 22 have their own branches, and any other mode reaches the password-type
     * branch at the end. Branches that act only through side effects return Unit, and the others
     * return the value they build or delegate to.
     */
    override fun invoke(o: Any?): Any? {
        // Only mode 15 assigns this, with the buffered body or error stream.
        var stream: BufferedInputStream? = null
        // Default PIN length for the final branch. It becomes 6 there unless the type is the
        // four-digit PIN.
        var i = 4
        val a1 = Unit
        val e1 = arg3
        val d1 = arg2
        val c1 = arg1
        when (mode) {
            0 -> {
                val view = o as FeaturePromoView
                android.support.v4.media.session.b_2.i(view, c1 as FeaturePromoModel)
                // Both listeners wrap plain callbacks from the captured slots, using
                // CallbackInvoker cases 0 and 1 for OK and dismiss.
                view.setOnOkClickListener(CallbackInvoker(0, d1 as Function0<Unit>))
                view.setOnDismissClickListener(CallbackInvoker(1, e1 as Function0<Unit>))
                return a1
            }
            1 -> {
                val d0 = e1 as CoroutineJob
                val e2 = o as Throwable
                return Ka_2.a(c1 as Ka_2, d1 as String, d0, e2)
            }
            2 -> {
                val info = e1 as AdMetaInfo
                val imn = o as InMobiNative
                return Uc_2.a(c1 as Uc_2, d1 as pe_2, info, imn)
            }
            3 -> {
                // The parameter is the text to send, and arg1 is the conversation id, which may be
                // null.
                val s2 = o as String
                val s3 = c1 as String?
                if (s3 != null) {
                    val j = (d1 as ConversationHandlers).conversationViewModel as ConversationViewModel
                    val s4 = j.typingEvents
                    // When this check on the view model's typingEvents holds, a TypingStop for the
                    // same conversation goes out before the message is sent.
                    if (s4.U()) {
                        app.window.size.W(TypingStop(s3))
                    }
                    val l = MessageSource.INPUT_FIELD
                    // The message carries the INPUT_FIELD source, an empty metadata map and no
                    // second value, and it is dispatched to the view model in arg3.
                    val m = SendTextMessage(s2, null, emptyMap(), s3, l)
                    (e1 as ConversationViewModel).dispatchAction(m)
                }
                return a1
            }
            4 -> {
                val n0 = o as ChatDependenciesSnapshot
                val d0 = c1 as ConversationState
                // Conversation id used to bind the handlers below. It stays null when the state
                // has no conversation yet, and each factory is still invoked with null.
                var s1: String? = null
                val f1 = d0.conversation
                if (f1 != null) {
                    s1 = f1.id
                }
                // The builder is first filled from the incoming snapshot, so any callback not
                // overwritten below keeps its earlier value.
                val m1 = ChatDependencies()
                m1.onSendButtonClicked = n0.onSendButtonClicked
                m1.onReplyActionSelected = n0.onReplyActionSelected
                m1.onAttachButtonClicked = n0.onAttachButtonClicked
                m1.onFormCompleted = n0.onFormCompleted
                m1.onFormFocusChanged = n0.onFormFocusChanged
                m1.onTyping = n0.onTyping
                m1.uriHandler = n0.uriHandler
                m1.webViewUriHandler = n0.webViewUriHandler
                m1.onRetryConnectionClicked = n0.onRetryConnectionClicked
                m1.onFormDisplayedFieldsChanged = n0.onFormDisplayedFieldsChanged
                m1.onFailedMessageClicked = n0.onFailedMessageClicked
                m1.onSeeLatestViewClicked = n0.onSeeLatestViewClicked
                m1.onLoadMoreMessages = n0.onLoadMoreMessages
                m1.onMessageComposerTextChanged = n0.onMessageComposerTextChanged
                m1.onDeniedPermissionActionClicked = n0.onDeniedPermissionActionClicked
                m1.onRetryLoadMoreClicked = n0.onRetryLoadMoreClicked
                m1.onPostbackClicked = n0.onPostbackClicked
                m1.onCarouselAction = n0.onCarouselAction
                m1.onMessageLogScrolled = n0.onMessageLogScrolled
                m1.onClearNewMessages = n0.onClearNewMessages
                m1.onCopyTextAction = n0.onCopyTextAction
                m1.onMenuItemClicked = n0.onMenuItemClicked
                m1.conversationState = n0.conversationState
                val f0 = d1 as ConversationHandlers
                val n1 = f0.replyActionFactory as ActionHandlerFactory
                val b1 = e1 as ConversationViewModel
                // From here on most callbacks are replaced by handlers bound to the view model in
                // arg3 and to the conversation id. onAttachmentsSelected and onSendPostbackMessage
                // are set only here and are never copied from the snapshot.
                m1.onReplyActionSelected = n1.invoke(b1, s1) as Function1<Any?, Any?>
                val e2 = f0.onAttachButtonClicked as ConversationActionHandler
                m1.onAttachButtonClicked = e2
                m1.onSendButtonClicked = ConversationFragmentAction(f0, s1)
                m1.onFormFocusChanged = (f0.formFocusFactory as MultiArgDispatcher).invoke(b1, s1) as Function1<Any?, Any?>
                m1.onTyping = (f0.typingFactory as ConversationLambdas).invoke(b1) as Function0<Unit>
                m1.onFormCompleted = (f0.formCompletedFactory as MultiArgDispatcher).invoke(b1, s1) as Function1<Any?, Any?>
                val f2 = f0.uriHandler as WebViewActionHandler
                m1.uriHandler = f2
                val g1 = f0.webViewUriHandler as WebViewActionHandler
                m1.webViewUriHandler = g1
                m1.onRetryConnectionClicked = f0.onRetryConnectionClicked as ActionDispatcher
                m1.onFormDisplayedFieldsChanged = (f0.formFieldsFactory as MultiArgDispatcher).invoke(b1, s1) as Function2<Any?, Any?, Any?>
                m1.onFailedMessageClicked = (f0.failedMessageFactory as ConversationLambdas).invoke(b1) as Function1<Any?, Any?>
                m1.onSeeLatestViewClicked = (f0.seeLatestFactory as ActionDispatcher).invoke(s1) as Function2<Any?, Any?, Any?>
                m1.onLoadMoreMessages = (f0.loadMoreFactory as ActionDispatcher).invoke(s1) as Function0<Unit>
                val d2 = f0.onDeniedPermissionActionClicked as PermissionActionHandler
                m1.onDeniedPermissionActionClicked = d2
                m1.onRetryLoadMoreClicked = f0.onRetryLoadMoreClicked as ContentType
                m1.onMessageComposerTextChanged = (f0.composerTextFactory as MultiArgDispatcher).invoke(b1, s1) as Function1<Any?, Any?>
                val x1 = f0.postbackFactory as MultiArgDispatcher
                m1.onPostbackClicked = x1.invoke(b1, s1) as Function1<Any?, Any?>
                // Postback and carousel handlers come from the same factory but from two separate
                // invoke calls, so they may be distinct instances.
                m1.onCarouselAction = x1.invoke(b1, s1) as Function1<Any?, Any?>
                m1.onAttachmentsSelected = f0.onAttachmentsSelected as ContentType
                m1.onMessageLogScrolled = f0.onMessageLogScrolled as ContentType
                m1.onSendPostbackMessage = f0.onSendPostbackMessage as ActionHandlerFactory
                val k = f0.onCopyTextAction as ConversationActionHandler
                m1.onCopyTextAction = k
                m1.onClearNewMessages = ViewModelCallback(b1, 1)
                m1.onMenuItemClicked = f0.onMenuItemClicked as ActionDispatcher
                // The state copied from the snapshot is passed through CaseDispatchFunction case
                // 12 together with the handlers and the current ConversationState, and that result
                // becomes the new state.
                m1.conversationState = CaseDispatchFunction(12, f0, d0).invoke(m1.conversationState) as ConversationState
                return ChatDependenciesSnapshot(m1)
            }
            5 -> {
                val z = (d1 as TextMessageItem).message.status is Failed
                return a1
            }
            6 -> {
                val f_ = o as QuickReplyRendering
                // The builder starts from the incoming rendering's click handler and state, and
                // both are replaced before the build.
                val e_ = RenderingBuilder(14)
                e_.onClick = f_.onOptionClicked
                e_.state = f_.state
                val i_ = c1 as QuickReplyItem
                val b = i_.replies
                // Pre-sizes the list to the reply count when the replies form a Collection, and
                // falls back to a capacity of 10 for any other Iterable.
                val d01 = if (b is Collection<*>) b.size else 10
                val list = ArrayList<QuickReplyOption>(d01)
                for (p0 in b as Iterable<Reply>) {
                    val d2 = p0.id
                    val f1 = p0.text
                    list.add(QuickReplyOption(d2, f1))
                }
                val y_ = d1 as QuickReplyViewHolder
                // Option colours come from the view holder rather than from the incoming state.
                val e2 = y_.color
                val f1 = y_.textColor
                e_.state = QuickReplyState(list, e2, f1)
                val e_1 = e1 as Function1<Any?, Any?>
                // The caller's click callback is wrapped together with the item, so a click can be
                // reported along with the QuickReplyItem it belongs to.
                e_.onClick = CaseDispatchFunction(22, e_1, i_)
                return QuickReplyRendering(e_)
            }
            7 -> {
                val z = (d1 as FileMessageItem).message.status is Failed
                return a1
            }
            8 -> {
                val j_ = c1 as FileMessageItem
                // Routing depends on status. Failed passes the message to arg2, a ResponseEnvelope
                // passes it to the SwitchLambda in arg3, and any other status does nothing.
                val g1 = j_.status
                val z = g1 is Failed
                val h = j_.message
                if (z) {
                    (d1 as Function1<Any?, Any?>).invoke(h)
                } else if (g1 is ResponseEnvelope) {
                    (e1 as SwitchLambda).invoke(h)
                }
                return a1
            }
            9 -> {
                val s2 = o as String
                val j_ = c1 as FileMessageItem
                // A non-failed item forwards the clicked text to arg2. A failed item instead hands
                // its message to arg3, and the text is ignored.
                if (j_.status !is Failed) {
                    (d1 as CaseDispatchFunction).invoke(s2)
                } else {
                    val h = j_.message
                    (e1 as Function1<Any?, Any?>).invoke(h)
                }
                return a1
            }
            10 -> {
                val b_ = o as QuickReplyOptionRendering
                val e2 = QuickReplyView.e
                val c_ = OptionRenderingBuilder(0.toByte(), 12)
                c_.onClick = b_.onOptionClicked
                c_.state = b_.state
                val view = e1 as QuickReplyView
                // Colours are read from the view's current state at invoke time. The option id and
                // text come from arg1 and arg2.
                val b = view.d.state
                val b1 = b.color
                val s2 = c1 as String
                val s3 = d1 as String
                val c2 = b.textColor
                c_.state = QuickReplyOptionState(s2, s3, b1, c2)
                // The click handler is replaced with LambdaAdapter case 5 bound to the view, so
                // the incoming onOptionClicked is discarded.
                c_.onClick = LambdaAdapter(view, 5)
                return QuickReplyOptionRendering(c_)
            }
            11 -> {
                val a_ = o as SupportSQLiteDatabase
                // Forwards the SQL string, the second string, the bind arguments and the open
                // database, and returns whatever that call produces.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(c1 as String, d1 as String, e1 as Array<Any?>, a_)
            }
            12 -> {
                val headers = o as HeadersBuilder
                io.bidmachine.z0_2.R(headers, (c1 as F_2).e, d1 as MediationInfo)
                // The bundle comparison is an exact string match, so every other bundle value is
                // sent unchanged.
                val a2 = (e1 as w_2).a
                // The demo bundle is reported as a fixed publisher bundle.
                headers.append("X-Moloco-App-Bundle", if (a2 == "com.example.demo2") "com.example.publisherapp" else a2)
                return a1
            }
            13 -> {
                val i_ = o as DisposableScope
                val a0 = e1 as MutableState
                // The observer writes into the captured MutableState each time the LiveData emits
                // while the owner is active.
                val p_ = StateObserver(a0, 1)
                val a_ = d1 as LifecycleOwner
                val j_: LiveData<Any?> = c1 as LiveData<Any?>
                j_.observe(a_, p_)
                // The returned DisposableCallback keeps references to the LiveData and to this
                // exact observer instance.
                return DisposableCallback(10, j_, p_)
            }
            14 -> {
                val i_ = o as DisposableScope
                val c_ = c1 as StateRegistryHolder
                // A key may be registered only once at a time. For example, registering "list"
                // twice throws "Key list was used multiple times " before the existing registry is
                // touched.
                if (c_.registries.containsKey(d1)) {
                    val s2 = ("Key " + d1 + " was used multiple times ").toString()
                    throw IllegalArgumentException(s2)
                }
                // Any previously saved state for the key is removed before the new registry is
                // stored under it.
                c_.savedStates.remove(d1)
                val c2 = c_.registries
                val i_1 = e1 as SaveableRegistry
                c2.put(d1, i_1)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m_2(c_, d1, i_1, 1)
            }
            15 -> {
                val connection = o as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                val v_: StatusCode
                // A non-null reason phrase is kept as given. Without one, the code is looked up in
                // byCode, and an unknown code such as 599 becomes "Unknown Status Code".
                if (responseMessage != null) {
                    v_ = StatusCode(responseCode, responseMessage)
                } else {
                    val v_1 = StatusCode.byCode.get(responseCode) as StatusCode?
                    v_ = v_1 ?: StatusCode(responseCode, "Unknown Status Code")
                }
                val i_ = c1 as CallContext
                val b: t_2
                // 204 and 304 responses carry no body, so the body stream is never opened for them
                // and the empty channel is used.
                if (arrayOf(StatusCode.noContent.value, StatusCode.notModified.value).contains(responseCode)) {
                    b = io.ktor.utils.io.s_2.b
                } else {
                    // HttpURLConnection throws IOException from getInputStream for error responses
                    // such as 404, so the body is then read from errorStream instead.
                    try {
                        val inputStream: InputStream? = connection.inputStream
                        if (inputStream != null) {
                            // A stream that is already buffered is reused, and any other stream is
                            // wrapped with an 8192-byte buffer.
                            stream = if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(inputStream, 8192)
                        }
                    } catch (e2: IOException) {
                        val errorStream: InputStream? = connection.errorStream
                        if (errorStream != null) {
                            stream = if (errorStream is BufferedInputStream) errorStream else BufferedInputStream(errorStream, 8192)
                        }
                    }
                    // When neither stream is available the response gets the same empty channel as
                    // 204 and 304.
                    if (stream != null) {
                        b = InputStreamChannel(StreamSource(stream), i_)
                    } else {
                        b = io.ktor.utils.io.s_2.b
                    }
                }
                val headerFields = connection.headerFields
                val i1 = headerFields.size
                val map = LinkedHashMap<String, List<String>?>(i1)
                for (entry in headerFields.entries) {
                    val key = entry.key
                    val s2: String = if (key != null) {
                        // Header names are lower-cased with Locale.ROOT. Names that differ only in
                        // case, such as "ETag" and "etag", collapse into one entry, and the later
                        // value wins.
                        key.toLowerCase(Locale.ROOT)
                    } else {
                        ""
                    }
                    map.put(s2, entry.value)
                }
                val map1 = LinkedHashMap<String, List<String>?>()
                for (entry in map.entries) {
                    // HttpURLConnection reports the status line under a null key. That key was
                    // mapped to an empty name above and is dropped here along with any other blank
                    // name.
                    if (!entry.key.isBlank()) {
                        map1.put(entry.key, entry.value)
                    }
                }
                val o_ = HeaderValues(map1, 0)
                // A request that carries a value under EngineKeys.capabilityKey throws
                // ClassCastException, and no response is built.
                if ((d1 as RequestData).attributes.getOrNull(EngineKeys.capabilityKey) != null) {
                    throw ClassCastException()
                }
                val d_ = e1 as RequestTime
                // The protocol is always reported as HTTP/1.1, whatever the connection actually
                // used.
                val d2 = ProtocolVersion.http11
                return ResponseData(v_, d_, o_, d2, b, i_)
            }
            16 -> {
                val booleanValue = o as Boolean
                val adapter = d1 as BaseFileAdapter
                val holder = e1 as BaseFileAdapter.MediaViewHolder
                // Forwards the selection flag with the model, adapter and holder. Modes 17, 19 and
                // 20 follow the same pattern for their own adapters.
                return BaseFileAdapter.MediaViewHolder.a(c1 as MediaModelBO, adapter, holder, booleanValue)
            }
            17 -> {
                val booleanValue = o as Boolean
                val adapter = d1 as BlurryAdapter
                val holder = e1 as BlurryAdapter.MediaViewHolder
                return BlurryAdapter.MediaViewHolder.a(c1 as MediaModelBO, adapter, holder, booleanValue)
            }
            18 -> {
                val a_ = o as CompressionConfig
                val file = d1 as File
                // Forwards the compressor, the file, the string from arg3 and the incoming
                // CompressionConfig, and returns that call's result.
                return ImageCompressorHelper.a(c1 as ImageCompressorHelper, file, e1 as String, a_)
            }
            19 -> {
                val booleanValue = o as Boolean
                val adapter = d1 as CompressBaseFileAdapter
                val holder = e1 as CompressBaseFileAdapter.DocumentViewHolder
                return CompressBaseFileAdapter.DocumentViewHolder.b(c1 as DocumentModelBO, adapter, holder, booleanValue)
            }
            20 -> {
                val booleanValue = o as Boolean
                val adapter = d1 as CompressBaseFileAdapter
                val holder = e1 as CompressBaseFileAdapter.MediaViewHolder
                return CompressBaseFileAdapter.MediaViewHolder.d(c1 as MediaModelBO, adapter, holder, booleanValue)
            }
            21 -> {
                val lazyColumn = o as ListScope
                val a_ = d1 as Function0<Unit>
                val e_ = e1 as Function1<Any?, Any?>
                val b_ = c1 as UsageScreenState
                val a_1 = CaseContent(b_, a_, e_, 4)
                // The header item is always added first, and exactly one more item follows
                // according to the load state, each with its own key.
                ListScope.addItem(lazyColumn, "usage-header", ComposableLambda(43646111, a_1, true), 2)
                val c2 = b_.loadState
                when (c2) {
                    UsageLoadState.LOADING -> ListScope.addItem(lazyColumn, "usage-loading", UsageComposables.loadingItem, 2)
                    UsageLoadState.CONTENT -> {
                        // Only the CONTENT state needs the screen state itself, so it alone builds
                        // a new composable around the state. The other states use shared items.
                        val b_1 = CaseLambda(b_, 9)
                        ListScope.addItem(lazyColumn, "usage-content", ComposableLambda(-618583360, b_1, true), 2)
                    }
                    UsageLoadState.EMPTY -> ListScope.addItem(lazyColumn, "usage-empty", UsageComposables.emptyItem, 2)
                    UsageLoadState.ERROR -> ListScope.addItem(lazyColumn, "usage-error", UsageComposables.errorItem, 2)
                }
                return a1
            }
            22 -> {
                val list = o as List<Any?>
                ((c1 as AllowNotificationDialogBinding).indicator as KnockIndicator).setSequence(list)
                // Four or more entries complete the code. For example, entries 1, 2, 1, 3 are
                // joined to "1213" and passed to arg3, and any shorter sequence calls the
                // no-argument callback in arg2.
                if (list.size >= 4) {
                    val s2 = list.joinToString("")
                    (e1 as Function1<Any?, Any?>).invoke(s2)
                } else {
                    (d1 as Function0<Unit>).invoke()
                }
                return a1
            }
            else -> {
                // Builds the setup view for the model's password type and returns its root
                // ConstraintLayout.
                val context = o as Context
                val inflater = LayoutInflater.from(context)
                val model = c1 as PasswordTypeModel
                val type = model.getEnum()
                val e_ = e1 as Function1<Any?, Any?>
                val a_ = d1 as Function0<Unit>
                val c2: ConstraintLayout
                when (type) {
                    PasswordType.TYPE_PATTERN -> {
                        val a_1 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2.o(inflater)
                        val l_ = CallbackAdapter(18, e_)
                        val o_ = CallbackInvoker(13, a_)
                        val o_1 = CallbackInvoker(14, a_)
                        val d2 = a_1.d as PatternView
                        d2.setUp(null, null, null, null, null, false, l_, o_, o_1)
                        // The pattern view is a 300 dp square converted to pixels, so at a density
                        // of 2.0 it is 600 by 600 px.
                        val i2 = (300 * context.resources.displayMetrics.density).toInt()
                        val layoutParams: ViewGroup.LayoutParams = d2.layoutParams
                        layoutParams.width = i2
                        layoutParams.height = i2
                        d2.layoutParams = layoutParams
                        c2 = a_1.c as ConstraintLayout
                    }
                    PasswordType.TYPE_KNOCK_CODE -> {
                        val b_ = AllowNotificationDialogBinding.inflate(inflater)
                        val d2 = b_.indicator as KnockIndicator
                        KnockIndicator.bind(d2, null, true, 3)
                        d2.setSetupMode(true)
                        val a_1 = CaseCallback(9, b_, a_)
                        // This resolves to the swapping constructor, so the mode 22 branch
                        // receives the reset callback in arg2 and the completion callback in arg3.
                        val m_ = SwitchLambda(b_, e_, a_, 22)
                        val e2 = b_.knockCodeView as KnockCodeView
                        val l = KnockCodeView.defaultLength
                        e2.configure(null, null, null, null, null, null, a_1, m_, true)
                        c2 = b_.root as ConstraintLayout
                    }
                    else -> {
                        // Any type other than pattern or knock code reaches here. Only
                        // TYPE_PIN_4_DIGIT keeps a length of 4, and every other type uses 6.
                        if (model.getEnum() != PasswordType.TYPE_PIN_4_DIGIT) {
                            i = 6
                        }
                        val i0 = i0_2.q(inflater)
                        val p_ = LockScreenContent(i0, e_, a_, 5)
                        val e2 = i0.e as PinLockView
                        // The PIN view and the dot indicator are both sized with the same length
                        // i, so the number of dots matches the number of digits expected.
                        e2.initialize(i, p_, emptyList())
                        e2.clear()
                        (i0.d as IndicatorView).bindDots(i, null, null)
                        c2 = i0.c as ConstraintLayout
                    }
                }
                return c2
            }
        }
    }
}
