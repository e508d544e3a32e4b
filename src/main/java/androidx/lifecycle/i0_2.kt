/*
 * A single class that plays one of many unrelated roles, chosen by the integer type each
 * constructor sets, and keeps that role's state in three untyped slots: first, second and third.
 * Each method casts those slots to the types its role expects, so a method only works on an
 * instance built by the matching constructor; any other instance fails at the first cast. The
 * roles include a view binding built by q, a listener for MRAID interstitial events, a metrics
 * uploader, an object pool, per-thread value storage, lifecycle event dispatch and notification
 * posting.
 */
package androidx.lifecycle

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Pools
import androidx.room.withTransaction
import androidx.viewbinding.ViewBinding
import adapter.ClickThroughCallback
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation as ShapeAnimation
import apicompat.ApiChecks
import browser.BrowserLauncher
import callbacks.AdCallback
import channelconfig.ChannelConfigurator
import clickadapters.PrimaryClickCallback
import clickhandlers.SecondaryClickCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.google.protobuf.GeneratedMessageLite
import com.jallania.applockpro.core.presentation.view.SquareLayout
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.moloco.sdk.O0_2
import com.moloco.sdk.Q0_2
import dialogmodels.DialogContent
import dialogs.DialogPresenter
import errormapping.ErrorMapper
import holders.CallbackHolder
import iab.IabClickCallback
import iaberrors.IabError
import initializers.LazyInitializer
import intentbuilders.ConversationIntentBuilder
import intentoptions.IntentOptions
import io.bidmachine.AdProcessCallback
import io.bidmachine.InstallInfoProvider
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import listeners.AdViewListener
import location.LocationState
import com.airbnb.lottie.model.content.Mask
import metrics.MetricsBatch
import ad.mraid.MraidInterstitial
import ad.mraid.MraidListener
import platform.Api33Delegate
import platform.Api34Delegate
import com.google.android.material.motion.MaterialBackHandler
import playback.ShowTracker
import playback.ShowTrackerTask
import com.bumptech.glide.util.pool.FactoryPools.Factory as ObjectFactory
import com.bumptech.glide.util.pool.FactoryPools.Poolable
import com.bumptech.glide.util.pool.VerifierAccess
import proactive.MessagingEntry
import runnables.LifecycleEventRunnable
import stores.BackingStore
import threadlocal.MainThread
import threadlocal.ThreadIds
import threadlocal.ThreadMap
import transactions.TransactionBlock
import uiutils.UiUtils
import android.net.Uri
import androidx.viewbinding.ViewBindings

/**
 * The class implements four listener and binding interfaces at once, but only the overrides that
 * match the constructor used can succeed.
 */
class i0_2 : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2, AdViewListener, ViewBinding, MraidListener {
    companion object {
        @JvmField
        var instance: i0_2? = null

        @JvmStatic
        fun q(inflater: LayoutInflater): i0_2 {
            // A null parent with attachToRoot false leaves attaching the root to the caller.
            val view = inflater.inflate(2131558900, null, false)
            val layout = view as ConstraintLayout
            // id always holds the child currently being looked up, so the error message names the
            // view that was missing.
            var id = 2131363667
            val indicatorView = ViewBindings.findChildViewById<View>(view, 2131363667) as IndicatorView?
            if (indicatorView != null) {
                id = 2131363668
                val pinLockView = ViewBindings.findChildViewById<View>(view, 2131363668) as PinLockView?
                if (pinLockView != null) {
                    return i0_2(layout, indicatorView, pinLockView, 24)
                }
            }
            // For example, if the indicator view is found but the pin lock view is not, id is
            // already 2131363668, so that resource's name is reported.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    // Selects which role this instance plays and how first, second and third are read.
    @JvmField
    val type: Int

    /**
     * Role-dependent slot, for example the show tracker, request headers, object pool, last posted
     * lifecycle runnable or the main thread's stored value.
     */
    @JvmField
    var third: Any? = null

    /**
     * Role-dependent slot, for example a Context, the binding's root view, a LifecycleRegistry, an
     * object factory or the per-thread map reference.
     */
    @JvmField
    var first: Any? = null

    /**
     * Role-dependent slot, for example an ad callback, a metrics DAO, a Handler or the lock object
     * used by set.
     */
    @JvmField
    var second: Any? = null

    // Callers read first, second and third as c, d and e.
    val c: Any? get() = first
    val d: Any? get() = second
    val e: Any? get() = third

    /**
     * Type 4: first holds the scope and second a MutableStateFlow; third is a flow built from the
     * f_2 block, shared through stateIn with WhileSubscribed so the upstream only runs while it
     * has collectors.
     */
    constructor(index: Int, scope: CoroutineScope) {
        type = 4
        first = scope
        val state = MutableStateFlow(com.bumptech.glide.d_2.i(index, scope, null))
        second = state
        third = flow<Any?>(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2(this, null)
                as suspend FlowCollector<Any?>.() -> Unit
        ).stateIn(scope, SharingStarted.WhileSubscribed(), (state.value as StateFlow<*>).value)
    }

    /**
     * Reads the loader, listener and bid from first, second and third, launches the w_2 block on
     * the loader's k scope and returns without waiting for it.
     */
    override fun a() {
        val adLoader = first as com.moloco.sdk.internal.publisher.A_2
        val scope = adLoader.k
        val bid = third as com.moloco.sdk.internal.ortb.model.u_2
        val listener = second as com.moloco.sdk.internal.publisher.B_2
        scope.launch(
            block = com.moloco.sdk.internal.publisher.w_2(adLoader, listener, bid, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Reports in a fixed order: if the ad was shown, the tracker task is posted to the UI thread,
     * then processFinished fires if playback also finished, and processClosed always fires last;
     * an ad closed before being shown produces only processClosed.
     */
    override fun onClose(mraidInterstitial: MraidInterstitial) {
        val shown = mraidInterstitial.isShown.get()
        // The callback is cast to io.bidmachine.X to reach the AdProcessCallback held in its c
        // property.
        val callback = second as AdCallback
        if (shown) {
            val tracker = third as ShowTracker?
            if (tracker != null) {
                UiUtils.runOnUiThread(ShowTrackerTask(tracker, 1))
            }
            if (mraidInterstitial.isFinished.get()) {
                ((callback as io.bidmachine.X).c as AdProcessCallback).processFinished()
            }
        }
        ((callback as io.bidmachine.X).c as AdProcessCallback).processClosed()
    }

    /**
     * The click is reported before the browser is opened, and the IAB callback is wrapped so the
     * opener can answer it.
     */
    override fun onOpenBrowser(mraidInterstitial: MraidInterstitial, url: String, iabClickCallback: IabClickCallback) {
        (second as AdCallback).onAdClicked()
        val clickCallback = PrimaryClickCallback(iabClickCallback, 14)
        val context = first as Context
        val opener = BrowserLauncher.primaryOpener
        // Uri.parse does not validate the URL, so a malformed string is passed to the opener
        // unchanged.
        opener.open(context, Uri.parse(url), clickCallback)
    }

    /**
     * Here second is read as CallbackHolder, while onClose and onLoaded read the same slot as
     * AdCallback, so the object stored there must satisfy both casts for the MRAID role.
     */
    override fun onShowFailed(mraidInterstitial: MraidInterstitial, error: IabError?) {
        // The IAB error may be null and is passed to ErrorMapper as is.
        val adapterError = ErrorMapper.toAdapterError(error)
        ((second as CallbackHolder).value as AdProcessCallback).processShowFail(adapterError)
    }

    override fun onPlayVideo(mraidInterstitial: MraidInterstitial, url: String) {
    }

    /**
     * Mirrors onOpenBrowser but uses the secondary opener and SecondaryClickCallback.
     */
    override fun onOpenUrl(mraidInterstitial: MraidInterstitial, url: String, iabClickCallback: IabClickCallback) {
        (second as AdCallback).onAdClicked()
        val clickCallback = SecondaryClickCallback(iabClickCallback, 1)
        val context = first as Context
        val opener = BrowserLauncher.secondaryOpener
        opener.open(context, Uri.parse(url), clickCallback)
    }

    override fun onLoaded(mraidInterstitial: MraidInterstitial) {
        (((second as AdCallback) as io.bidmachine.X).c as AdProcessCallback).processLoadSuccess()
    }

    /**
     * Returns first cast to the root view type of the binding role; any unlisted type falls back
     * to ConstraintLayout, so calling this on a non-binding instance such as type 2 throws
     * ClassCastException.
     */
    override fun getRoot(): View {
        return when (type) {
            15 -> first as ConstraintLayout
            16 -> first as ConstraintLayout
            17 -> first as ConstraintLayout
            18 -> first as ScrollView
            19 -> first as ConstraintLayout
            20 -> first as RelativeLayout
            21 -> first as SquareLayout
            22 -> first as ConstraintLayout
            23 -> first as ConstraintLayout
            24 -> first as ConstraintLayout
            25 -> first as CardView
            27 -> first as LinearLayout
            else -> first as ConstraintLayout
        }
    }

    override fun onLoadFailed(mraidInterstitial: MraidInterstitial, error: IabError?) {
        val adapterError = ErrorMapper.toAdapterError(error)
        (second as CallbackHolder).notifyLoadFailed(adapterError)
    }

    /**
     * The error argument is ignored; only the expiry is forwarded.
     */
    override fun onExpired(mraidInterstitial: MraidInterstitial, error: IabError?) {
        (second as CallbackHolder).notifyExpired()
    }

    /**
     * Unlike onOpenBrowser and onOpenUrl, no click is reported here directly; the AdCallback is
     * handed to ClickThroughCallback together with the IAB callback.
     */
    override fun onClickThrough(mraidInterstitial: MraidInterstitial, url: String, iabClickCallback: IabClickCallback) {
        val clickThroughCallback = ClickThroughCallback(second as AdCallback, iabClickCallback)
        BrowserLauncher.open(first as Context, url, clickThroughCallback)
    }

    /**
     * Same pattern as a(), but launches the x_2 block with the loader, listener and the given
     * error.
     */
    override fun k(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        val adLoader = first as com.moloco.sdk.internal.publisher.A_2
        adLoader.k.launch(
            block = com.moloco.sdk.internal.publisher.x_2(
                adLoader, second as com.moloco.sdk.internal.publisher.B_2, internalError, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Picks the dialog context in order: the view's activity context, then the view's own context,
     * then the Context in first when the interstitial has no view.
     */
    override fun onDialogRequested(mraidInterstitial: MraidInterstitial, content: DialogContent?) {
        val view = mraidInterstitial.view
        val context: Context?
        if (view == null) {
            context = null
        } else {
            context = view.findActivityContext() ?: view.context
        }
        val dialogContext = UiUtils.findDialogContext(context ?: first as Context, null)
        DialogPresenter.present(dialogContext, content)
    }

    /**
     * Loads all stored events in one database transaction, turns recent ones into count or timer
     * protobuf messages, sends them as one batch with the headers in third, and returns the send
     * Result unchanged after logging it.
     */
    suspend fun requestAndPurge(): Result<String> {
        val metricsDAO = second as com.moloco.sdk.acm.db.g_2
        val events = metricsDAO.a.withTransaction(
            TransactionBlock(metricsDAO, 14) as suspend () -> List<com.moloco.sdk.acm.db.c_2>
        )
        // The logged count is taken before stale events are filtered, so if 5 events are read and
        // 2 are stale, the log says 5 while the batch holds 3.
        com.moloco.sdk.acm.services.e_2.g("RequestAndPurgeDB", "${events.size} events processed.")
        val timerMetrics = ArrayList<GeneratedMessageLite<*, *>>()
        val countMetrics = ArrayList<GeneratedMessageLite<*, *>>()
        for (event in events) {
            // Events recorded 12 minutes ago or earlier are skipped.
            if (System.currentTimeMillis() - event.c >= 720L * 1000) {
                continue
            }
            // The event kind's ordinal goes through the generated switch map: 1 builds a count
            // metric and 2 a timer metric, and any other result throws
            // NoWhenBranchMatchedException, aborting the whole call.
            val kind = com.moloco.sdk.acm.eventprocessing.b_2.`$SwitchMap$com$moloco$sdk$acm$db$d_2`[event.d.ordinal]
            val value = event.e
            val tags = event.f
            val name = event.b
            when (kind) {
                1 -> {
                    val builder = O0_2.e()
                    builder.d(name)
                    builder.a(tags)
                    if (value != null) {
                        // The value passes through toLong and then toInt, so a fraction is dropped
                        // and a value above Int.MAX_VALUE wraps; 4294967297 becomes 1.
                        builder.b(value.toLong().toInt())
                    }
                    val metric: GeneratedMessageLite<*, *> = builder.build()
                    countMetrics.add(metric)
                }
                2 -> {
                    val builder = Q0_2.e()
                    builder.d(name)
                    builder.a(tags)
                    if (value != null) {
                        // Timer values keep the full Long.
                        builder.b(value.toLong())
                    }
                    val metric: GeneratedMessageLite<*, *> = builder.build()
                    timerMetrics.add(metric)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val batch = MetricsBatch(countMetrics, timerMetrics)
        // When filtering leaves nothing, success is returned and no request is sent.
        if (countMetrics.isEmpty() && timerMetrics.isEmpty()) {
            return Result.success("No metrics to process")
        }
        // b receives the batch and the headers; its Result is what the caller gets, success or
        // failure.
        val result = (first as com.moloco.sdk.acm.http.f_2).b(batch, third as com.moloco.sdk.acm.http.a_2)
        if (result.isSuccess) {
            com.moloco.sdk.acm.services.e_2.g("RequestAndPurgeDB", "Request Success")
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            com.moloco.sdk.acm.services.e_2.c("RequestAndPurgeDB", "Request failure: " + error.message, 12)
        }
        return result
    }

    /**
     * Takes an instance from the pool in third, or creates one with the factory in first when the
     * pool is empty, then marks a Poolable as not recycled so it pairs with release, which sets
     * the flag back.
     */
    fun acquire(): Any? {
        var instance: Any? = (third as Pools.Pool<Any>).acquire()
        if (instance == null) {
            instance = (first as ObjectFactory<*>).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                instance!!.javaClass.toString()
            }
        }
        if (instance is Poolable) {
            VerifierAccess.setRecycled(instance.verifier, false)
        }
        return instance
    }

    /**
     * The id is recorded in third on every call, even when notifications are disabled and nothing
     * is posted.
     */
    fun showNotification(title: String, notificationId: Int, body: String, data: Map<String, *>) {
        (third as ArrayList<Int>).add(notificationId)
        val context = first as Context
        // The channel id must match the channel created by the type-7 constructor on API 26 and
        // above.
        val builder = NotificationCompat.Builder(context, "PROACTIVE_MESSAGING_NOTIFICATION_CHANNEL_ID")
        val campaignId = data["CAMPAIGN_ID"] as String?
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setSmallIcon(2131232791)
        builder.setCategory("msg")
        builder.setAutoCancel(true)
        // With an active session the tap opens the conversation; otherwise it opens the app's
        // launch intent.
        val session = MessagingEntry.getSession()
        val intent: Intent?
        if (session != null) {
            val options = IntentOptions()
            val conversationIntent: Intent = ConversationIntentBuilder(context, session.config, options).intent
            // setFlags(0) clears any flags set by the builder.
            conversationIntent.setFlags(0)
            intent = conversationIntent
        } else {
            // The launch intent can be null, and then the notification is built without a content
            // intent.
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        }
        if (intent != null) {
            intent.putExtra("NOTIFICATION_ID", notificationId)
        }
        if (intent != null) {
            intent.putExtra("CAMPAIGN_ID", campaignId)
        }
        // A different flag value is used above API 30.
        val flags = if (Build.VERSION.SDK_INT > 30) 1140850688 else 1073741824
        if (intent != null) {
            // The notification id doubles as the request code, so each id gets its own
            // PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, flags))
        }
        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * The main thread reads third directly without locking; other threads search the map currently
     * held in the AtomicReference, and a negative find result means the thread has no entry,
     * returning null.
     */
    fun get(): Any? {
        val threadId = ThreadIds.currentThreadId()
        val value: Any?
        if (threadId == MainThread.id) {
            value = third
        } else {
            val map = (first as AtomicReference<ThreadMap>).get()
            val index = map.find(threadId)
            value = if (index >= 0) map.values[index] else null
        }
        return value
    }

    /**
     * Any previously posted runnable is run inline before the new one is posted, keeping the
     * earlier event ahead of the new one; the new runnable is then stored in third and posted at
     * the front of the main handler's queue.
     */
    fun postDispatchRunnable(event: Lifecycle.Event) {
        val lastRunnable = third as LifecycleEventRunnable?
        if (lastRunnable != null) {
            lastRunnable.run()
        }
        val runnable = LifecycleEventRunnable(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Marks a Poolable as recycled, clears the instance unless the resetter's b equals 17, and
     * returns the pool's release result, which is false when the pool refuses the instance.
     */
    fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            VerifierAccess.setRecycled(instance.verifier, true)
        }
        when ((second as com.explorestack.protobuf.adcom.d_2).b) {
            // In every other case the instance must be a MutableList or the cast throws.
            17 -> {
            }
            else -> (instance as MutableList<*>).clear()
        }
        return (third as Pools.Pool<Any>).release(instance)
    }

    /**
     * The main thread writes third without locking; other threads lock on second so writers are
     * serialised, while get reads without the lock.
     */
    fun set(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.id) {
            third = value
        } else {
            synchronized(second as Any) {
                val map = (first as AtomicReference<ThreadMap>).get()
                val index = map.find(threadId)
                // A thread that already has an entry overwrites its slot in place; a thread
                // storing its first value swaps the reference to the map returned by newWith.
                if (index >= 0) {
                    map.values[index] = value
                    // Returning inside synchronized exits the method and releases the lock.
                    return
                }
                (first as AtomicReference<ThreadMap>).set(map.newWith(threadId, value))
            }
        }
    }

    /**
     * Same pattern as k, launching the y_2 block; the error may be null.
     */
    override fun v(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2?) {
        val adLoader = first as com.moloco.sdk.internal.publisher.A_2
        adLoader.k.launch(
            block = com.moloco.sdk.internal.publisher.y_2(
                adLoader, second as com.moloco.sdk.internal.publisher.B_2, error, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onShown(mraidInterstitial: MraidInterstitial) {
        ((second as CallbackHolder).value as AdProcessCallback).processShown()
    }

    /**
     * General constructor that stores the slots as given; q uses it with type 24.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Type 29: the MRAID listener role, with the context used for browser and dialog calls and an
     * optional show tracker.
     */
    constructor(context: Context?, callback: AdCallback, tracker: ShowTracker?) {
        type = 29
        first = context
        second = callback
        third = tracker
    }

    /**
     * Type 2: the state requestAndPurge uses, with the sender in first, the DAO in second and the
     * headers in third.
     */
    constructor(
        metricsRequest: com.moloco.sdk.acm.http.f_2,
        metricsDAO: com.moloco.sdk.acm.db.g_2,
        marker: com.explorestack.protobuf.adcom.e_2?,
        headers: com.moloco.sdk.acm.http.a_2
    ) {
        type = 2
        first = metricsRequest
        second = metricsDAO
        third = headers
    }

    constructor(installInfoProvider: InstallInfoProvider?, context: Context) {
        type = 11
        third = installInfoProvider
        // Only the application context is stored, so the instance does not hold on to the context
        // it was given.
        val applicationContext: Context = context.applicationContext
        first = applicationContext
        val client: InstallReferrerClient = InstallReferrerClient.newBuilder(applicationContext).build()
        second = client
    }

    /**
     * Type 5: third is a lazy value whose initializer receives this, so it can read first and
     * second, which are assigned before it.
     */
    constructor(metrics: Set<*>?, recorder: com.moloco.sdk.acm.recorder.c_2?) {
        type = 5
        first = metrics
        second = recorder
        third = lazy(LazyInitializer(this, 26))
    }

    /**
     * Type 12: a backing store, a ConcurrentHashMap and a t0_2 instance.
     */
    constructor(store: BackingStore?) {
        type = 12
        first = store
        second = ConcurrentHashMap<Any?, Any?>()
        third = io.bidmachine.t0_2()
    }

    /**
     * Type 9: fills first and second as parallel lists, so index i of each holds the path and
     * opacity animations of masks[i]; an empty mask list leaves both lists empty.
     */
    constructor(masks: List<Mask>) {
        type = 9
        third = masks
        first = ArrayList<Any?>(masks.size)
        second = ArrayList<Any?>(masks.size)
        for (i in 0 until masks.size) {
            val pathAnimations = first as ArrayList<Any?>
            val maskPath = masks[i].maskPath
            pathAnimations.add(ShapeAnimation(maskPath.keyframes))
            val opacity = masks[i].opacity
            (second as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Type 7: the notification role used by showNotification, with third collecting posted ids.
     */
    constructor(marker: com.explorestack.protobuf.adcom.d_2?, context: Context) {
        type = 7
        first = context
        val systemService = context.getSystemService("notification")
        val manager: NotificationManager?
        if (systemService is NotificationManager) {
            manager = systemService
        } else {
            manager = null
        }
        second = manager
        third = ArrayList<Int>()
        // The channel is only created on API 26 and above and only when a NotificationManager was
        // obtained.
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            ApiChecks.check()
            val channel = com.google.android.gms.common.a_2.c()
            ChannelConfigurator.prepare(channel)
            ChannelConfigurator.complete(channel)
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Type 0: lifecycle dispatch state for postDispatchRunnable; third stays null until the first
     * post.
     */
    constructor(owner: LifecycleOwner) {
        type = 0
        first = LifecycleRegistry(owner)
        second = Handler(Looper.getMainLooper())
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 13: three separate weak-key maps.
            13 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            // Type 26: the per-thread storage read by get and written by set, starting from an
            // empty map, with second as the lock object.
            26 -> {
                first = AtomicReference(ThreadIds.emptyMap)
                second = Any()
            }
            else -> {
                third = com.explorestack.protobuf.adcom.e_2(29)
            }
        }
    }

    /**
     * Type 8: the delegate depends on the SDK level and is null below API 33.
     */
    constructor(listener: MaterialBackHandler?, view: View?) {
        type = 8
        val sdk = Build.VERSION.SDK_INT
        first = if (sdk >= 34) Api34Delegate() else if (sdk >= 33) Api33Delegate() else null
        second = listener
        third = view
    }

    /**
     * Type 14: a fresh LocationState with the context and location manager.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        type = 14
        third = LocationState()
        first = context
        second = locationManager
    }

    /**
     * Type 6: pool, factory and resetter, used by acquire and release.
     */
    constructor(pool: Pools.Pool<Any>?, factory: ObjectFactory<*>?, resetter: com.explorestack.protobuf.adcom.d_2?) {
        type = 6
        third = pool
        first = factory
        second = resetter
    }

    constructor(context: Context) {
        type = 1
        first = context
    }
}
