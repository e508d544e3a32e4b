/*
 * A single handler class implements many unrelated callback and loader interfaces. Each method
 * casts the shared target to the type it needs and delegates to it. Which methods can run depends
 * on the constructor used: constructors wrap a link handler, an ad unit (weakly), a registry
 * snapshot, a config fetcher, a thread pool, a content-info builder, or a container chosen by
 * kind. Only onSuccess reads kind; every other method relies on the caller pairing it with a
 * matching target, and a mismatch throws ClassCastException at the cast. The loader methods treat
 * target as an array of child loaders and combine their positions, while the analytics methods
 * build JSON payloads from identity state read under that identity's lock.
 */
package app.handlers

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.view.ContentInfo
import androidx.browser.customtabs.EngagementSignalsCallback
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility.NodeProviderBridge
import app.accessibility.NodeProviderBridge26
import phase.PhaseCoordinator
import core.AdError
import adunit.AdUnit
import adunit.FailureNotifier
import adunit.LoadedNotifier
import app.analytics.AnalyticsClient
import app.analytics.IdentityUpdate
import app.callbacks.ResultCallback
import app.cameraengine.EngineController
import app.cameralog.CallbackTask
import app.cameralog.EventLogger
import app.clicks.ClickVerification
import uiutils.UiUtils
import app.clicks.ResultListener
import app.content.ContentBuilder
import androidx.core.view.ContentInfoCompat
import app.coremodule.CoreModule
import android.support.customtabs.IEngagementSignalsCallback
import app.featuremodule.FeatureModule
import kotlinx.coroutines.flow.MutableStateFlow
import app.injection.AppComponent
import app.injection.BaseAppLockApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.DisposableHandle
import app.links.DelegateHandler
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.injection.NetworkModule
import app.logging.Logger
import app.mapping.TaskMapper
import com.google.android.exoplayer2.source.SequenceableLoader
import app.mediacache.CacheTask
import app.mediacache.ExpiringCache
import app.mediaview.NativeMediaView
import app.nativead.NativeAdImpl
import app.progress.FailedState
import app.progress.FinishedState
import app.progress.IdleState
import app.progress.ProgressState
import app.progress.RunningState
import app.registry.RegistryBuilder
import app.remoteconfig.ConfigFetcher
import app.remoteconfig.ConfigStore
import app.rendering.FailureListener
import app.rendering.RenderingError
import app.segments.SegmentIndex
import app.segments.SegmentUri
import app.dispatch4.NamedThreadFactory
import app.timing.Timeouts
import app.videoload.VideoLoadListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.otaliastudios.cameraview.CameraView
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import tr.com.sytavex.common.di.ApplovinAdModule
import tr.com.sytavex.grooz.browser.core.di.DatabaseModule
import tr.com.sytavex.grooz.cleaner.core.di.CommonAppModule
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryDatabaseModule
import tr.com.sytavex.grooz.cleaner.features.similar.di.SimilarPhotoDatabaseModule

/**
 * Delegates its methods to [target]; [kind] selects the behaviour of [onSuccess].
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeHandler : DisposableHandle, ContentBuilder, ResultListener<Any?>, SegmentIndex, VideoLoadListener,
    SequenceableLoader, FailureListener, EngagementSignalsCallback, SuccessContinuation<Any?, Void?>,
    com.google.gson.t_2, com.google.gson.m_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2, OnSuccessListener<Any?> {

    /**
     * Set by every constructor. onSuccess branches on 17 versus any other value, and no other
     * method reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Never reassigned after construction, so the constructor chosen fixes which methods can be
     * called without a ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Requires target to be a BaseAppLockApplication. Each call creates fresh module instances, so
     * two calls yield components that share no module objects.
     */
    fun createComponent(): AppComponent {
        val linkHandler = ApplicationContextModule(target as BaseAppLockApplication)
        val module = ApplovinAdModule()
        val module1 = BlurryDatabaseModule()
        val module2 = CommonAppModule()
        val coreModule = CoreModule()
        val featureModule = FeatureModule()
        val module3 = DatabaseModule()
        val module4 = tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule()
        val converter = NetworkModule()
        val module5 = SimilarPhotoDatabaseModule()
        return AppComponent(
            linkHandler,
            module,
            module1,
            module2,
            converter,
            module3,
            module4,
            module5
        )
    }

    /**
     * Reads the current value without suspending. The cast assumes the flow holds ProgressState
     * values, as the flow made by the kind-29 constructor does.
     */
    fun getState(): ProgressState = (target as MutableStateFlow<*>).value as ProgressState

    /**
     * Wraps the single property/value pair in a JSON object and enqueues it as a people message
     * under "$add". A JSONException while building the payload is swallowed, so nothing is queued.
     */
    fun addNumericProperty(property: String, value: Double) {
        val instance = target as AnalyticsClient
        if (instance.hasOptedOut()) return
        val properties = HashMap<String, Any>()
        properties[property] = value
        // Checked again after the map is built, so an opt-out that takes effect in between still
        // suppresses the message.
        if (!instance.hasOptedOut()) {
            val jsonObject = JSONObject(properties)
            try {
                AnalyticsClient.enqueuePeopleMessage(instance, buildEventPayload(jsonObject, "\$add"))
            } catch (e: JSONException) {
                // Malformed properties are dropped.
            }
        }
    }

    /**
     * Always reports the command as unhandled.
     */
    fun handleExtraCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Starts from target's baseProperties, adds the new property (replacing a same-named key) and
     * enqueues the result under "$set". For example, base {"a":1} with property "b" = 2 sends
     * {"a":1,"b":2}. A null value makes org.json's put drop the key, so only the base properties
     * are sent.
     */
    fun setSuperProperty(value: Any?, property: String) {
        val instance = target as AnalyticsClient
        if (instance.hasOptedOut()) return
        try {
            val properties = JSONObject().put(property, value)
            if (!instance.hasOptedOut()) {
                val setProps = JSONObject(instance.baseProperties)
                val keys = properties.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    setProps.put(key, properties.get(key))
                }
                AnalyticsClient.enqueuePeopleMessage(instance, buildEventPayload(setProps, "\$set"))
            }
        } catch (e: JSONException) {
            // Malformed properties are dropped.
        }
    }

    /**
     * Wraps property under key together with the token, the current time in milliseconds, the
     * persisted-id flag, the ids that are present and the metadata JSON. Each identity read takes
     * the identity's monitor and loads it first if needed. Because the reads happen in three
     * separate lock sections, a concurrent identify can change the identity between them.
     */
    fun buildEventPayload(property: Any?, key: String): JSONObject {
        val payload = JSONObject()
        val identity = (target as AnalyticsClient).identity
        val canonicalDistinctId = synchronized(identity) {
            if (!identity.loaded) {
                identity.load()
            }
            identity.distinctId
        }
        val instance = target as AnalyticsClient
        val deviceIdentity = instance.identity
        val canonicalDeviceId = synchronized(deviceIdentity) {
            if (!deviceIdentity.loaded) {
                deviceIdentity.load()
            }
            deviceIdentity.deviceId
        }
        payload.put(key, property)
        payload.put("\$token", instance.token)
        payload.put("\$time", System.currentTimeMillis())
        val persistedIdentity = instance.identity
        val hadPersistedDistinctId = synchronized(persistedIdentity) {
            if (!persistedIdentity.loaded) {
                persistedIdentity.load()
            }
            persistedIdentity.hadPersistedDistinctId
        }
        payload.put("\$had_persisted_distinct_id", hadPersistedDistinctId)
        if (canonicalDeviceId != null) {
            payload.put("\$device_id", canonicalDeviceId)
        }
        // The distinct id goes under both "$distinct_id" and "$user_id"; both keys are left out
        // when it is null.
        if (canonicalDistinctId != null) {
            payload.put("\$distinct_id", canonicalDistinctId)
            payload.put("\$user_id", canonicalDistinctId)
        }
        payload.put("\$mp_metadata", instance.metadata.toJson(false))
        return payload
    }

    /**
     * Tries two lookups on the target converter in turn, and the first non-null result wins; the
     * second lookup's result is converted with toFloat. Otherwise the string form is parsed. For
     * example, a value whose string is "3" gives 3.0f, while "abc" logs the parse error and
     * returns null.
     */
    fun toFloat(value: Any?): Float? {
        if (value == null) {
            return null
        }
        val converter = target as com.explorestack.protobuf.adcom.d_2
        val result = converter.u(value)
        if (result != null) {
            return result
        }
        val result2 = converter.v(value)
        if (result2 != null) {
            return result2.toFloat()
        }
        val str = toStringValue(value)
        if (str != null) {
            return try {
                str.toFloat()
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }
        return null
    }

    /**
     * Uses the converter's lookup first and falls back to toString. An exception thrown by
     * toString is logged and yields null.
     */
    fun toStringValue(value: Any?): String? {
        if (value == null) {
            return null
        }
        val result = (target as com.explorestack.protobuf.adcom.d_2).w(value)
        if (result != null) {
            return result
        }
        return try {
            value.toString()
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    /**
     * Lock-free transition loop. Failed or Idle accepts any new state, Running accepts only
     * strictly greater progress, and Finished never changes. For example, Running at 40 ignores an
     * update to 30 but takes one to 60.
     */
    fun updateState(newState: ProgressState) {
        val state = target as MutableStateFlow<ProgressState>
        while (true) {
            val current = state.value
            val next = when (current) {
                is FailedState, IdleState -> newState
                is RunningState -> if (newState.progress > current.progress) newState else current
                is FinishedState -> current
            }
            // Fails only if another thread changed the value after it was read; the loop then
            // recomputes from the fresh value.
            if (state.compareAndSet(current, next)) return
        }
    }

    /**
     * Requires target to be the DelegateHandler stored by the constructor taking one.
     */
    override fun a(url: String) {
        (target as DelegateHandler).openUrl(url)
    }

    override fun b(s: String) {}

    /**
     * Requires the ContentInfo.Builder from the ClipData constructor. ContentInfo needs API 31 or
     * later.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())
    }

    override fun c(s: String) {}

    /**
     * Repeatedly finds the earliest next-load position across children and advances every child at
     * that position or already behind positionUs. It repeats while any child reports progress,
     * since one advance can bring another child into range. For example, with children at 1000 and
     * 5000 and positionUs 2000, only the first child is continued. Returns true if any pass made
     * progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var continueLoading = false
        var madeProgress: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            // MIN_VALUE here means no child has anything left to load.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return continueLoading
            }
            val loaders = target as Array<out SequenceableLoader>
            madeProgress = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                // A child that lags behind positionUs is advanced even when it is not the
                // earliest.
                if (loaderNextLoadPositionUs == nextLoadPositionUs ||
                    (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    madeProgress = madeProgress or loader.continueLoading(positionUs)
                }
            }
            continueLoading = continueLoading or madeProgress
        } while (madeProgress)
        return continueLoading
    }

    /**
     * Together with the other index methods, this describes one segment (number 0, time 0) that
     * spans the whole period.
     */
    override fun durationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    /**
     * Cancels the target Job without a cause; an inactive job is left untouched.
     */
    override fun dispose() {
        val job: Job = target as Job
        if (!job.isActive) {
            return
        }
        job.cancel(null)
    }

    override fun firstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    // Long.MIN_VALUE + 1 marks an unset time.
    override fun nextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun segmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    /**
     * Minimum buffered position over children, skipping finished ones (MIN_VALUE). For example,
     * 3000, MIN_VALUE and 7000 give 3000. An empty or all-finished array returns MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = target as Array<out SequenceableLoader>
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderBufferedPositionUs = loader.getBufferedPositionUs()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same reduction as getBufferedPositionUs, applied to next-load positions.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = target as Array<out SequenceableLoader>
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * True as soon as any child is loading; false for an empty array.
     */
    override fun isLoading(): Boolean {
        val loaders = target as Array<out SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Always one segment, matching firstSegmentNum 0 and segmentNum 0.
     */
    override fun segmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun firstSegmentNum(): Long {
        return 0L
    }

    /**
     * Sets status 1 on the media view and clears pendingLoad.
     */
    override fun onVideoLoadFailed(task: CacheTask) {
        Logger.debug("MediaView video is not loaded")
        val mediaView = target as NativeMediaView
        mediaView.updateStatus(1)
        mediaView.pendingLoad = false
    }

    /**
     * Returns the target itself for every segmentNum, since the index holds one segment.
     */
    override fun segmentUrl(segmentNum: Long): SegmentUri {
        return target as SegmentUri
    }

    /**
     * A RemoteException from the remote callback is swallowed, so the failure does not reach the
     * caller.
     */
    override fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle) {
        try {
            (target as IEngagementSignalsCallback).onGreatestScrollPercentageIncreased(scrollPercentage, extras)
        } catch (e: RemoteException) {
        }
    }

    override fun onSessionEnded(didUserInteract: Boolean, extras: Bundle) {
        try {
            (target as IEngagementSignalsCallback).onSessionEnded(didUserInteract, extras)
        } catch (e: RemoteException) {
        }
    }

    /**
     * For kind 17, the result's event task list is mapped and passed to the callback. Null is
     * passed when the result, its response or the list is null. Any other kind requires an
     * EngineController target and posts a CallbackTask to the camera view, which runs it on the UI
     * thread.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            17 -> {
                val permission = result as RenderingTaskPermission?
                val eventTasksList = permission?.response?.eventTasksList
                val list = if (eventTasksList != null) TaskMapper.toList(eventTasksList) else null
                (target as ResultCallback).invoke(list)
            }

            else -> {
                val callbacks = (target as EngineController).callbacks
                EventLogger.log(1, arrayOf<Any?>("dispatchOnCameraClosed"))
                (callbacks.view as CameraView).post(CallbackTask(callbacks, 3, 0.toByte()))
            }
        }
    }

    override fun onVerticalScrollEvent(isDirectionUp: Boolean, extras: Bundle) {
        try {
            (target as IEngagementSignalsCallback).onVerticalScrollEvent(isDirectionUp, extras)
        } catch (e: RemoteException) {
        }
    }

    /**
     * The video URI is stored on the ad data before onMediaReady, so the ready handling can
     * already see it.
     */
    override fun onVideoLoaded(task: CacheTask, uri: Uri?) {
        Logger.debug("MediaView video is loaded")
        val mediaView = target as NativeMediaView
        val nativeMediaData = mediaView.nativeMediaData
        if (nativeMediaData != null) {
            (nativeMediaData as NativeAdImpl).videoUri = uri
        }
        mediaView.onMediaReady()
    }

    /**
     * Always reports itself as explicit.
     */
    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Always one available segment, whatever the period or current time.
     */
    override fun availableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    /**
     * Passes positionUs to every child; there is no aggregation.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<out SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Passes null to the same callback type that kind 17's onSuccess uses, so the callback sees
     * null both on failure and when no task list exists.
     */
    override fun onFailure(error: RenderingError) {
        (target as ResultCallback).invoke(null)
    }

    override fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * processClickVerified runs only for a verified click, but onClickHandled runs in both cases.
     */
    override fun onResult(result: Any?) {
        val verification = result as ClickVerification
        val ad = target as NativeAdImpl
        if (verification.verified) {
            ad.adProcessCallback.processClickVerified(verification.clickData)
        }
        NativeAdImpl.onClickHandled(ad)
    }

    /**
     * A null result gives an already-completed task. Otherwise the refresh is started first and
     * the fetch second. The whenAll task completes once both finish and fails if either fails.
     */
    override fun then(result: Any?): Task<Void?> {
        val task: Task<Void?>
        if (result == null) {
            task = Tasks.forResult<Void?>(null)
        } else {
            val fetcher = target as ConfigFetcher
            val refreshTask = ConfigStore.refresh(fetcher.store)
            val store = fetcher.store
            val fetchTask = store.client.fetch(null, store.options.key)
            task = Tasks.whenAll(refreshTask, fetchTask)
        }
        return task
    }

    /**
     * Does nothing if the ad unit has been garbage-collected. The failure notifier runs on the UI
     * thread only when tryNotify(false) accepts.
     */
    fun onAdFailedToLoad(adController: PhaseCoordinator, error: AdError?) {
        val adView = (target as WeakReference<AdUnit>).get()
        if (adView != null && adView.loadNotifier.tryNotify(false)) {
            Logger.log(adView.tag, "notifyAdFailToLoad - %s", error)
            UiUtils.runOnUiThread(FailureNotifier(adView, error, 1))
        }
    }

    /**
     * No-op; no extra accessibility data is added.
     */
    fun addExtraData(virtualViewId: Int, info: AccessibilityNodeInfoCompat?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * Mirrors onAdFailedToLoad, using tryNotify(true) and the loaded notifier.
     */
    fun onAdLoaded(adController: PhaseCoordinator) {
        val adView = (target as WeakReference<AdUnit>).get()
        if (adView != null && adView.loadNotifier.tryNotify(true)) {
            Logger.log(adView.tag, "notifyAdLoaded")
            UiUtils.runOnUiThread(LoadedNotifier(adView, 1))
        }
    }

    /**
     * No virtual views are exposed, so no node info exists.
     */
    fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Pairs kind 24 with the handler that method a forwards URLs to.
     */
    constructor(externalLinkHandler: DelegateHandler) {
        kind = 24
        target = externalLinkHandler
    }

    override fun setLinkUri(uri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * Holds the ad unit weakly, so this handler does not keep it reachable.
     */
    constructor(adView: AdUnit) {
        kind = 20
        target = WeakReference(adView)
    }

    /**
     * Snapshots the registry entries into a new unmodifiable map, so later changes to the registry
     * do not show through. The cast requires entries to be a HashMap.
     */
    constructor(registry: RegistryBuilder) {
        kind = 21
        target = Collections.unmodifiableMap(HashMap<Any?, Any?>(registry.entries as HashMap<*, *>))
    }

    /**
     * Builds target from kind. For kind 8, the bridge receives this while target is still
     * unassigned, so it must not read target during its own construction.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            2 -> CopyOnWriteArrayList<Any?>()
            // Chooses the bridge variant by API level 26.
            8 -> if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderBridge26(this)
            } else {
                NodeProviderBridge(this)
            }
            10 -> ArrayList<Any?>()
            28 -> com.explorestack.protobuf.adcom.d_2(19)
            // Starts in IdleState, which updateState replaces with any first update.
            29 -> MutableStateFlow<ProgressState>(IdleState)
            else -> ExpiringCache(Timeouts.DEFAULT, TimeUnit.MINUTES)
        }
    }

    /**
     * The name argument is ignored.
     */
    constructor(fetcher: ConfigFetcher, @Suppress("UNUSED_PARAMETER") name: String) {
        kind = 19
        target = fetcher
    }

    /**
     * Zero core threads, no thread limit and a SynchronousQueue handoff. Each task goes to an idle
     * thread or to a new one, and threads exit after 60 idle seconds.
     */
    constructor(threadFactory: NamedThreadFactory) {
        kind = 9
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    /**
     * Kind 4 wraps a ContentInfo.Builder, which build, setFlags, setExtras and setLinkUri require.
     */
    constructor(data: ClipData, flags: Int) {
        kind = 4
        target = ContentInfo.Builder(data, flags)
    }

    companion object {
        /**
         * Loads the identity if needed, sets and saves the new distinct id, then sends an
         * IdentityUpdate message with what = 4 to the worker. The nested synchronized on the same
         * identity object is reentrant, so it does not deadlock.
         */
        @JvmStatic
        fun identify(handler: MultiTypeHandler, distinctId: String?) {
            synchronized((handler.target as AnalyticsClient).identity) {
                val identity = (handler.target as AnalyticsClient).identity
                synchronized(identity) {
                    if (!identity.loaded) {
                        identity.load()
                    }
                    identity.distinctId = distinctId
                    identity.save()
                }
            }
            val client = handler.target as AnalyticsClient
            val update = IdentityUpdate(distinctId, client.token)
            val messages = client.messages
            val message = Message.obtain()
            message.what = 4
            message.obj = update
            messages.worker.runMessage(message)
        }
    }
}
