/*
 * Holds one untyped payload and a kind code, and implements many unrelated listener and service
 * interfaces on top of them; each method casts payload to the one type it needs, so only the
 * methods that match how the instance was built can run without a ClassCastException. The
 * constructors choose the payload: an ad view held weakly, a looked-up TextView, a ContentInfo, a
 * copied map, or a default picked by kind. Ad callbacks pass through the dispatcher's state guards
 * and then post tasks to the main thread. The media methods walk box-structured subtitle samples
 * and ID3 headers with a reusable byte buffer. Apart from choosing the default payload, kind is
 * read only by toString and construct.
 */
package app.adapter

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.TextView
import androidx.media3.common.Metadata
import androidx.profileinstaller.ProfileInstallReceiver
import app.adcache.AdCache
import app.adcache.CacheKey
import app.adcache.CachedEntry
import app.adcache.CachedResult
import app.ads.AdView
import app.ads.ViewabilityListener
import app.analytics.AnalyticsEventReceiver
import app.audio.AudioEventTask
import app.audio.AudioRenderer
import app.bitmap.FileDescriptorCounter
import app.bitmap.HardwareBitmapService
import app.breadcrumbs.BreadcrumbSource
import app.cache.BitmapValue
import app.cache.StrongBitmapCache
import app.cache.WeakBitmapCache
import app.collections.MapBuilder
import app.config.BuildConfig
import app.content.ContentCompat
import app.core.ImpressionData
import app.core.MainThread
import app.core.ViewabilityData
import app.crash.BreadcrumbHandler
import app.crash.CrashController
import app.crash.LogTask
import app.crashlytics.AdConfig
import app.cues.Cue
import app.cues.CueBuilder
import app.dispatch.AdClickTask
import app.dispatch.AdErrorTask
import app.dispatch.AdEventDispatcher
import app.dispatch.AdEventTask
import app.events.ContextCallable
import app.executors2.Checks
import app.extract.PeekableInput
import app.id3.Id3Decoder
import app.imagelog.ImageLogger
import app.install.InstallDiagnostics
import app.listener.AdViewListener
import app.logging.ErrorReporter
import app.media.Consumer
import app.media.DeviceInfo
import app.media.MediaChecks
import app.media.ParsableBytes
import app.mediaview.MediaView
import app.nativead.NativeMediaDataImpl
import app.pool.PoolConfig
import app.render.AdError
import app.render.AdEvent
import app.render.AdReward
import app.requests.CacheRequest
import app.runtime.ByteCursor
import app.runtime.Guards
import app.size.Dimension
import app.size.Size
import app.store.CacheSnapshot
import app.support.ReportHolder
import app.support.RequestOptions
import app.tasks.AdCallbackTask
import app.text.ParseOptions
import app.text.SubtitleParser
import app.text.TimedCues
import app.useraction.UserActionProcessorInMemoryDataSource
import app.vast.VastRequest
import app.video.FirstFrameTask
import app.video.FrameListener
import app.video.VideoRenderer
import app.videoload.VideoLoadListener
import app.videoload.VideoLoadTask
import app.viewability.ViewabilityEvent
import coil.memory.MemoryCache.Key
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.smaato.sdk.ng.banner.presenter.VastAdPresenter
import com.smaato.sdk.ng.contentinfo.listeners.AdFeedbackLoadListener
import com.smaato.sdk.ng.utils.Logger
import java.io.EOFException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose adapter; [kind] selects which role [payload] plays.
 */
class TaggedHolder(
    var payload: Any?,
    @JvmField val kind: Int
) : SubtitleParser, ContentCompat, InstallDiagnostics, FrameListener, StrongBitmapCache,
    VideoLoadListener, AnalyticsEventReceiver, BreadcrumbSource, ViewabilityListener,
    SuccessContinuation<AdConfig?, Any?>, AdViewListener<AdView>, ObjectConstructor<Any?>,
    AdFeedbackLoadListener, HardwareBitmapService {

    companion object {
        /**
         * Maps a kind code to its default payload, and any kind not listed gets a ParsableBytes,
         * which is what parse casts to. Kind 13 gives a 10-byte ByteCursor, exactly the size of
         * the header that readId3Metadata peeks into it. Kind 16 gives a single-thread executor,
         * so work passed to submitTask runs one task at a time in submission order.
         */
        private fun initialPayload(kind: Int): Any? {
            return when (kind) {
                9 -> PoolConfig(5, 1.0f, false)
                10 -> androidx.compose.runtime.d_2.j(false)
                13 -> ByteCursor(10)
                14 -> LinkedHashSet<Any?>()
                15 -> LinkedHashMap<Any?, Any?>()
                16 -> Executors.newSingleThreadExecutor()
                19 -> null
                29 -> HashSet<Any?>()
                else -> ParsableBytes()
            }
        }

        @JvmStatic
        fun buildEventJson(bundle: Bundle, event: String): String {
            val out = JSONObject()
            val data = JSONObject()
            for (key in bundle.keySet()) {
                data.put(key, bundle.get(key))
            }
            out.put("name", event)
            out.put("parameters", data)
            return out.toString()
        }
    }

    constructor(kind: Int) : this(initialPayload(kind), kind)

    /**
     * The ad view is held through a WeakReference, so this listener does not keep it alive; every
     * callback that reads it through get() does nothing once the view has been collected.
     */
    constructor(adView: AdView) : this(WeakReference(adView), 22)

    /**
     * findViewById can return null, and the payload then stays null.
     */
    constructor(view: View) : this(view.findViewById<TextView>(2131364462), 4)

    constructor(info: ContentInfo) : this(info, 7)

    constructor(report: com.explorestack.protobuf.adcom.d_2) : this(AtomicLong(0L), 25)

    constructor(holder: UserActionProcessorInMemoryDataSource) : this(holder, 12)

    constructor(cache: CacheSnapshot) : this(MapBuilder.mutableCopy(cache.entries), 15)

    /**
     * If the ad view has already been collected, the measured metrics are dropped.
     */
    override fun onViewabilityMeasured(eventType: ViewabilityEvent, metrics: ViewabilityData) {
        val adView = (payload as WeakReference<AdView>).get()
        adView?.reportViewability(eventType, metrics)
    }

    /**
     * A side that is not a Dimension counts as Int.MAX_VALUE, so it always passes. The result is
     * true only when both sides are over 100 px. For example, 200 by 50 gives false because the
     * height fails, and an undefined width with a height of 150 gives true.
     */
    override fun allowHardwareMainThread(viewport: Size): Boolean {
        val pair = viewport
        val viewWidth = if (pair.width is Dimension) (pair.width as Dimension).px else Int.MAX_VALUE
        if (viewWidth > 100) {
            val viewHeight = if (pair.height is Dimension) (pair.height as Dimension).px else Int.MAX_VALUE
            return viewHeight > 100
        }
        return false
    }

    override fun onAdShowFailed(
        adView: AdView,
        placement: AdError
    ) {
        // Posts the error task with code 0 and no state check, while onAdLoadFailed uses code 1
        // and runs only when tryFinishLoad succeeds.
        val dispatch = payload as AdEventDispatcher
        MainThread.post(AdErrorTask(dispatch, placement, 0))
    }

    override fun parse(
        payloadBytes: ByteArray,
        segmentOffset: Int,
        sampleSize: Int,
        timing: ParseOptions,
        consumer: Consumer<TimedCues>
    ) {
        // The buffer is reset so that its limit is segmentOffset + sampleSize and its position is
        // segmentOffset, which means bytesLeft covers only this sample. Each box starts with a
        // 4-byte size, which counts the 8-byte header itself, and then a 4-byte type.
        val sample = payload as ParsableBytes
        sample.reset(payloadBytes, segmentOffset + sampleSize)
        sample.setPosition(segmentOffset)

        // All cues are collected first and handed over in a single consumer call at the end, even
        // when the list is empty.
        val cues = ArrayList<Cue>()
        while (sample.bytesLeft() > 0) {
            MediaChecks.checkArgument(sample.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            val atomSize = sample.readInt()
            // After the size is read, 4 header bytes are still unread, hence bytesLeft() - 4. For
            // example, with 20 bytes left and a size of 20, the size read leaves 16, and 12 <= 12
            // passes; a size of 24 would fail.
            MediaChecks.checkArgument(atomSize >= 8 && atomSize - 8 <= sample.bytesLeft() - 4, "Invalid Mp4Webvtt Top Level box size found.")
            if (sample.readInt() == 1987343459) {
                var cueText: CharSequence? = null
                var cueStyleMatcher: CueBuilder? = null
                // Counts the bytes of child boxes still to read inside this top-level box.
                var remaining = atomSize - 8
                while (remaining > 0) {
                    MediaChecks.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.")
                    val childSize = sample.readInt()
                    val childType = sample.readInt()
                    remaining -= 8
                    val childPayload = childSize - 8
                    // A child must fit both inside its parent's remaining bytes and inside the
                    // buffer. This keeps the String read below from running past the sample.
                    MediaChecks.checkArgument(
                        childSize >= 8 && childPayload <= remaining && childPayload <= sample.bytesLeft(),
                        "Invalid vtt cue box size found."
                    )
                    val sdkInt = DeviceInfo.sdkInt
                    // The child body is decoded as UTF-8 straight from the backing array at the
                    // current position, and only then skipped.
                    val childText = String(sample.data, sample.position, childPayload, StandardCharsets.UTF_8)
                    sample.skipBytes(childPayload)
                    remaining -= childPayload
                    // One child type supplies the settings and another supplies the text; all
                    // other types are ignored. If a type repeats, the last one wins.
                    if (childType == 1937011815) {
                        val css = CueInfoBuilder()
                        AlertInIncorrectAdapter.parseCueSettings(childText, css)
                        cueStyleMatcher = css.toCueBuilder()
                    } else if (childType == 1885436268) {
                        cueText = AlertInIncorrectAdapter.parseCueText(null, childText.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A box with no text child still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue = cueStyleMatcher
                // With parsed settings, the text is put on that builder. Without them, a default
                // builder carries the text alone.
                val emitCue = if (cue != null) {
                    cue.text = cueText
                    cue.build()
                } else {
                    val headerPattern = AlertInIncorrectAdapter.cueHeaderPattern
                    val info = CueInfoBuilder()
                    info.text = cueText
                    info.toCueBuilder().build()
                }
                cues.add(emitCue)
            } else {
                // Top-level boxes of any other type are skipped whole, using the size from their
                // header.
                sample.skipBytes(atomSize - 8)
            }
        }
        consumer.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun onFrameDropped() {
        (payload as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    override fun getFlags(): Int {
        // This and the other ContentInfo accessors expect the payload set by the ContentInfo
        // constructor, which uses kind 7.
        return (payload as ContentInfo).flags
    }

    override fun onViewabilityShown() {
        // Calls markShown with true here, while onVisibilityChanged calls markShown with false
        // when the view comes on screen.
        val view = (payload as WeakReference<AdView>).get()
        if (view != null) {
            com.bumptech.glide.d_2.k(view.logTag, "onViewabilityShown", arrayOf<Any?>())
            view.markShown(true)
        }
    }

    /**
     * Marking the request active and reading the cache both happen under the cache's monitor, so
     * another thread that locks the same cache cannot run between the two steps. The request is
     * marked active even on a miss. A miss returns null, and a hit is wrapped with 0.
     */
    fun acquireCachedAd(): CachedResult? {
        val request = payload as CacheRequest
        var ad: CachedEntry? = null
        val cache = request.cache as AdCache
        synchronized(cache) {
            request.setActive(true)
            ad = cache.get((request.keyHolder as CacheKey).value)
        }
        val cachedAd = ad
        return if (cachedAd != null) CachedResult(cachedAd, 0) else null
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Returns the FutureTask so that the caller can wait for the result or cancel it. If the
     * executor has been shut down, execute throws RejectedExecutionException.
     */
    fun submitTask(
        context: Context,
        name: String,
        options: RequestOptions
    ): FutureTask<*> {
        val callable = ContextCallable(context, name, options)
        val task = FutureTask(callable)
        val executor = payload as ExecutorService
        executor.execute(task)
        return task
    }

    fun reportAudioSinkError(error: Exception) {
        // The error is logged every time, but it is only dispatched when the renderer's dispatcher
        // has a handler.
        MediaChecks.logError("Audio sink error", error)
        val audioEventDispatcher = (payload as AudioRenderer).eventDispatcher
        val eventHandler = audioEventDispatcher.handler ?: return
        eventHandler.post(AudioEventTask(audioEventDispatcher, error, 8))
    }

    fun readId3Metadata(inputExtractorInput: PeekableInput, framePredicate: io.bidmachine.d_2): Metadata? {
        // Peeks consecutive tags at the current stream position into the reusable 10-byte buffer.
        // The loop stops on EOF while peeking a header, or when the first three bytes do not match
        // the expected value.
        val reusableBytes = payload as ByteCursor
        var metadata: Metadata? = null
        var bytesRead = 0
        do {
            try {
                inputExtractorInput.peekFully(reusableBytes.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            reusableBytes.setPosition(0)
            if (reusableBytes.readUnsignedInt24() != 4801587) {
                break
            }

            reusableBytes.skipBytes(3)
            // After the three remaining header bytes are skipped, a synchsafe size is read, which
            // excludes the 10-byte header; this is why the header length is added back.
            val frameSize = reusableBytes.readSynchsafeInt()
            val totalFrameSize = frameSize + 10
            // Only the first tag is copied in full and decoded; later tags are skipped over in the
            // peek buffer. For example, tags with bodies of 100 and 50 bytes give bytesRead = 110
            // + 60 = 170.
            if (metadata == null) {
                val frame = ByteArray(totalFrameSize)
                System.arraycopy(reusableBytes.data, 0, frame, 0, 10)
                inputExtractorInput.peekFully(frame, 10, frameSize, false)
                metadata = Id3Decoder(framePredicate).decode(totalFrameSize, frame)
            } else {
                inputExtractorInput.advancePeekPosition(frameSize, false)
            }
            bytesRead += totalFrameSize
        } while (true)
        // The peek position is rewound and then advanced past every tag that was found, so the
        // peek position ends just after the tags while the read position does not move.
        inputExtractorInput.peekBufferPosition = 0
        inputExtractorInput.advancePeekPosition(bytesRead, false)
        return metadata
    }

    override fun onAdClicked(adView: AdView) {
        val dispatch = payload as AdEventDispatcher
        // tryClick gates the click task, so a click that the state rejects posts nothing.
        if (dispatch.state.tryClick()) {
            MainThread.post(AdClickTask(dispatch))
        }
    }

    override fun onVisibilityChanged(inScreen: Boolean) {
        val adView = (payload as WeakReference<AdView>).get()
        if (adView != null) {
            if (inScreen) {
                adView.markShown(false)
            } else {
                com.bumptech.glide.d_2.k(adView.logTag, "onViewOutOfScreen", arrayOf<Any?>())
                adView.markHidden()
            }
        }
    }

    override fun onAdShown(adView: AdView) {
        val dispatch = payload as AdEventDispatcher
        // onAdShown uses tryShow(false) and posts an event task, while onAdOpened uses
        // tryShow(true) and posts a click task.
        if (dispatch.state.tryShow(false)) {
            MainThread.post(AdEventTask(dispatch, 0))
        }
    }

    override fun onAdOpened(adView: AdView) {
        val dispatch = payload as AdEventDispatcher
        if (dispatch.state.tryShow(true)) {
            MainThread.post(AdClickTask(dispatch))
        }
    }

    override fun onAdLoadFailed(adView: AdView, place: AdError) {
        val dispatch = payload as AdEventDispatcher
        // tryFinishLoad is also used by onAdLoaded, which passes true, so whichever of the two the
        // state accepts decides which task is posted.
        if (dispatch.state.tryFinishLoad(false)) {
            MainThread.post(AdErrorTask(dispatch, place, 1))
        }
    }

    override fun onAdImpression(adView: AdView, impression: ImpressionData) {
        val dispatch = payload as AdEventDispatcher
        val state = dispatch.state
        // compareAndSet makes notifyState(8) run at most once per state, but the impression
        // callback is posted on every call.
        if ((state.impressionFlag as AtomicBoolean).compareAndSet(false, true)) {
            state.notifyState(8)
        }
        MainThread.post(AdCallbackTask(2, dispatch, impression))
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    override fun getClip(): ClipData? {
        return (payload as ContentInfo).clip
    }

    override fun registerBreadcrumbHandler(listener: BreadcrumbHandler?) {
        // Replaces the payload, so later onEvent calls log to this handler, and a null handler
        // makes them do nothing.
        payload = listener
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun onEvent(data: Bundle, event: String) {
        val sink = payload as BreadcrumbHandler?
        if (sink != null) {
            try {
                // The elapsed time is measured from the session start, and the log task goes to
                // the session's worker queue, so the caller does not wait for the write. When the
                // JSON cannot be built, the event is dropped without any report.
                val message = "\$A\$:" + buildEventJson(data, event)
                val session = sink.reporter
                val elapsed = System.currentTimeMillis() - session.startTime
                session.workers.queue.submit(LogTask(session, elapsed, message, 0))
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Lookups in this strong cache always miss, and set sends every bitmap to the weak cache
     * instead.
     */
    override fun get(key: Key): BitmapValue? {
        return null
    }

    override fun set(key: Key, bitmap: Bitmap, extras: Map<*, *>) {
        // The entry's size is the bitmap's allocation byte count.
        val size = Checks.allocationByteCount(bitmap)
        (payload as WeakBitmapCache).put(key, bitmap, extras, size)
    }

    override fun onAdRewarded(adView: AdView, reward: AdReward) {
        val dispatch = payload as AdEventDispatcher
        // Rewards that arrive after the destroyed flag is set are dropped.
        if (!(dispatch.state.destroyedFlag as AtomicBoolean).get()) {
            MainThread.post(AdCallbackTask(3, dispatch, reward))
        }
    }

    override fun onAdExpired(adView: AdView) {
        val dispatch = payload as AdEventDispatcher
        val state = dispatch.state
        // The expired flag allows both the state notification and the event task exactly once,
        // however many times expiry is reported.
        val expiredOnce = (state.expiredFlag as AtomicBoolean).compareAndSet(false, true)
        if (expiredOnce) {
            state.notifyState(12)
        }
        if (expiredOnce) {
            MainThread.post(AdEventTask(dispatch, 3))
        }
    }

    override fun onAdLoaded(adView: AdView) {
        val dispatch = payload as AdEventDispatcher
        if (dispatch.state.tryFinishLoad(true)) {
            MainThread.post(AdEventTask(dispatch, 2))
        }
    }

    override fun onFormClosed() {
        val presenter = payload as VastAdPresenter
        // The three load callbacks all clear isLinkClickRunning. Close passes false to F and
        // load-finished passes true, while onLoad does nothing.
        VastAdPresenter.F(presenter, false)
        presenter.isLinkClickRunning = false
    }

    override fun onLoad(url: String) {
    }

    override fun onLoadFailed(throwable: Throwable) {
        Logger.e(VastAdPresenter.Q(), throwable.message)
        (payload as VastAdPresenter).isLinkClickRunning = false
    }

    override fun onLoadFinished() {
        val presenter = payload as VastAdPresenter
        VastAdPresenter.F(presenter, true)
        presenter.isLinkClickRunning = false
    }

    override fun cueReplacementBehavior(): Int {
        return 2
    }

    override fun onVideoLoaded(task: VideoLoadTask, videoFileUri: Uri, vastRequest: VastRequest) {
        ErrorReporter.debug("MediaView video is loaded")
        val view = payload as MediaView
        // The URI and the request are stored only when native media data is present, but refresh
        // runs in every case.
        view.nativeMediaData?.let { (it as NativeMediaDataImpl).videoFileUri = videoFileUri }
        view.nativeMediaData?.let { (it as NativeMediaDataImpl).vastRequest = vastRequest }
        view.refresh()
    }

    override fun onAdViewabilityEvent(adView: AdView, event: ViewabilityEvent, data: ViewabilityData) {
        val dispatch = payload as AdEventDispatcher
        val state = dispatch.state
        if ((state.destroyedFlag as AtomicBoolean).get()) return
        MainThread.post(androidx.fragment.app.c_2(dispatch, event, data, 2))
    }

    override fun onResultReceived(status: Int, throwable: Serializable?) {
        if (status == 6 || status == 7 || status == 8) {
            throwable as Throwable?
        }
        (payload as ProfileInstallReceiver).resultCode = status
    }

    override fun onFirstFrameRendered() {
        val holder = payload as VideoRenderer
        // Fails before any state changes if there is no output surface. renderedFirstFrame is set
        // even when no listener handler exists and nothing is posted.
        Guards.checkNotNull(holder.outputSurface)

        val renderer = holder.outputSurface
        val receiver = holder.eventDispatcher
        val listenerHandler = receiver.handler as Handler?
        if (listenerHandler != null) {
            // The task carries elapsedRealtime, a clock that counts time spent in deep sleep,
            // taken when the frame is reported.
            val updateId = SystemClock.elapsedRealtime()
            listenerHandler.post(FirstFrameTask(0, updateId, receiver, renderer))
        }
        holder.renderedFirstFrame = true
    }

    override fun then(p0: AdConfig?): Task<Any?> {
        // A null config completes straight away. Otherwise the controller is prepared, reports are
        // sent on the settings executor, and then unsentReports is completed with null.
        if (p0 == null) {
            return Tasks.forResult(null)
        }

        val holder = payload as ReportHolder
        CrashController.prepare(holder.controller as CrashController)
        val notifier = holder.controller as CrashController
        notifier.reportManager.sendReports(null, notifier.settings.executor)
        notifier.unsentReports.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        // Only kind 7 wraps its ContentInfo in this text; all other kinds use the default
        // toString.
        if (kind == 7) {
            return "ContentInfoCompat{${payload as ContentInfo}}"
        }
        return super.toString()
    }

    override fun onViewabilityEvent(type: ViewabilityEvent) {
        val view = (payload as WeakReference<AdView>).get()
        if (view != null) {
            com.bumptech.glide.d_2.k(view.logTag, "onViewabilityEvent (%s)", arrayOf<Any?>(type))
            view.reportViewability(type, null)
        }
    }

    override fun allowHardwareWorkerThread(): Boolean {
        // The state is shared across all instances through FileDescriptorCounter and is read under
        // its lock. The descriptor directory is listed again once 30 calls have passed since the
        // last check, or after 30 seconds; in between, the stored answer is returned.
        var available = true
        val lock = FileDescriptorCounter.instance
        val logger = payload as ImageLogger?
        return synchronized(lock) {
            // The post-increment runs on every call, before the || short-circuits. Calls that see
            // a count of 0 through 29 skip the check, and the 31st call runs it and resets the
            // count.
            if (FileDescriptorCounter.checkCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000
            ) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val descriptors = FileDescriptorCounter.descriptorDir.list()
                // A null listing counts as empty, which keeps descriptors reported as available.
                // At 800 or more entries, hasAvailable becomes false until a later check.
                if ((descriptors ?: arrayOf<String>()).size >= 800) {
                    available = false
                }
                FileDescriptorCounter.hasAvailable = available
                if (!available && logger != null) {
                    val logLevel = BuildConfig.logLevel
                }
            }
            FileDescriptorCounter.hasAvailable
        }
    }

    override fun onAdClosed(adView: AdView) {
        val dispatch = payload as AdEventDispatcher
        // The tracker is stopped before anything else. A close that arrives without a prior shown
        // event first posts the shown task, and then the closed task, at most once.
        dispatch.tracker.stop()
        val state = dispatch.state
        if (state.tryShow(false)) {
            MainThread.post(AdEventTask(dispatch, 0))
        }
        val closedOnce = (state.closedFlag as AtomicBoolean).compareAndSet(false, true)
        if (closedOnce) {
            state.notifyState(11)
        }
        if (closedOnce) {
            MainThread.post(AdEventTask(dispatch, 1))
        }
    }

    override fun onVideoLoadFailed(task: VideoLoadTask) {
        ErrorReporter.debug("MediaView video is not loaded")
        val view = payload as MediaView
        // Sets state 1 and clears videoRequested. Unlike onVideoLoaded, this does not call
        // refresh.
        view.setState(1)
        view.videoRequested = false
    }

    override fun onAdEvent(adView: AdView, eventType: AdEvent) {
        val dispatch = payload as AdEventDispatcher
        // Every event is forwarded without any state guard, even after the ad is destroyed.
        MainThread.post(AdCallbackTask(1, dispatch, eventType))
    }

    override fun construct(): Any? {
        // Kind 23 allocates the class stored in payload without calling any constructor, and wraps
        // a failure in a RuntimeException.
        if (kind == 23) {
            val type = payload as Class<*>
            try {
                return UnsafeAllocator.INSTANCE.newInstance(type)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
        // Otherwise the payload must be a parameterized EnumMap type whose first argument is a
        // concrete Class. For example, EnumMap<Color, String> gives an EnumMap keyed by Color,
        // while a wildcard or type-variable key throws JsonIOException.
        val type = payload as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: ${type.toString()}")
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType is Class<*>) {
            // The key type is erased at runtime; TimeUnit only satisfies the compiler's enum bound.
            @Suppress("UNCHECKED_CAST")
            return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
        }
        throw JsonIOException("Invalid EnumMap type: ${type.toString()}")
    }
}
