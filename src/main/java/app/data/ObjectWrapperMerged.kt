package app.data

import android.content.Context
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.ImageView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.f_2
import androidx.appcompat.widget.MenuItemHoverListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.smaato.sdk.ng.utils.browser.BrowserModel
import com.smaato.sdk.ng.utils.browser.BrowserPresenter
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import tr.com.sytavex.common.applock_common.reward.RewardLocalData
import analytics.EventConnectorImpl
import api.ApiHelper
import appbar.AppBarScrollBehavior
import appbar.settleAppBarOffset
import assets.AssetReader
import backoff.Backoff
import compat.PlatformCompat
import converter.TypeConverter
import crash.AnalyticsEventReceiver
import creative.HtmlWrapper
import dash.DashSource
import dash.IsoTimeParser
import dashmanifest.Manifest
import datasource.BlockedRequestException
import datasource.DataSourceError
import app.assets.DateUtils
import flow.BlockFlow
import geometry.ScreenOffset
import gif.GifHeaderReader
import handlers.SharedHandler
import hls.StreamPeriod
import holders.KindHolder
import http.ApiResponse
import image.RequestDisposable
import imageload.ImageRequestOptions
import imageutil.ImageViews
import json.JsonFormatImpl
import keyboard.ViewRunnable
import media.ContentParseException
import media.TrackBundle
import mediautil.Logs
import mediautil.TimeParsing
import mraid.ScreenMetrics
import offsets.offsetOf
import parsers.IndexedParser
import raffle.RaffleEntryBlock
import app.client.ClientHolder
import registry.TypeRegistry
import reward.RewardStore
import retry.RetryAction
import scroll.NestedScrollHandler
import source.ContinueLoadingListener
import source.ContinuousLoader
import source.LoadEventData
import source.TrackGroupList
import support.TicketFieldStore
import support.TicketFieldsQuery
import support.TicketTagsQuery
import tasks.IndexedRunnable
import text.StringFunctions
import upstream.LoadCallback
import upstream.LoadRetry
import upstream.LoadTask
import upstream.ParsingLoad
import upstream.UnexpectedLoadException
import util.HexUtil
import velocity.FlingVelocity

/**
 * The other roles R8 merged into ObjectWrapper (ad-SDK, media, MRAID, image and support-ticket
 * callbacks). Nothing in the program reaches them; they stay out of the build. Only
 * createRaffleRequest is reached (RewardDetailViewModel, on ObjectWrapper(ClientHolder)): it goes
 * back into ObjectWrapper once its raffle classes exist.
 */
class ObjectWrapperMerged : HtmlWrapper, TypeConverter, LoadCallback, ContinueLoadingListener, RequestDisposable,
    NestedScrollHandler, AnalyticsEventReceiver, MenuItemHoverListener, com.bumptech.glide.b_2, AdShowListener,
    BrowserModel.Callback, OnCompleteListener<Any?>, SharedHandler {
    @JvmField
    var `object`: Any? = null


    constructor(`object`: ClientHolder) {
        this.`object` = `object`
    }

    /**
     * Each kind selects the wrapped value. Kind 17 leaves it null, and any unlisted kind gets
     * KindHolder(29).
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                // Read only for the class initialisation it triggers.
                val hexChars = HexUtil.hexChars
                this.`object` = ArrayDeque<GifHeaderReader>(0)
            }
            10 -> this.`object` = Region()
            17 -> this.`object` = null
            25 -> this.`object` = TypeRegistry(15)
            26 -> this.`object` = if (Build.VERSION.SDK_INT >= 28) PlatformCompat(2) else PlatformCompat(3)
            else -> this.`object` = KindHolder(29)
        }
    }

    fun createRaffleRequest(
        userId: Int,
        raffleId: String,
        externalUserId: String,
        requestId: String,
        country: String?
    ): BlockFlow<*> {
        // Backslashes are escaped before quotes. The reverse order would double the backslash just
        // added in front of each quote. Example: a"b\c becomes a\"b\\c.
        val safeCountry = country?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        val meta = """{"country":"$safeCountry"}"""
        val repo = this.`object` as ClientHolder
        return BlockFlow(RaffleEntryBlock(repo, raffleId, externalUserId, userId, requestId, meta, null))
    }

    /**
     * Synchronized because the pool deque is shared. data and header are cleared so pooled readers
     * hold no buffers.
     */
    @Synchronized
    fun release(reader: GifHeaderReader) {
        reader.data = null
        reader.header = null
        @Suppress("UNCHECKED_CAST")
        (this.`object` as ArrayDeque<GifHeaderReader>).offer(reader)
    }

    override fun logEvent(bundle: Bundle?) {
        (this.`object` as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Falls back to default options when none are wrapped.
     */
    override fun build(): ImageRequestOptions = (this.`object` as ImageRequestOptions?) ?: ImageRequestOptions()

    override fun encodeKey(objectType: Class<*>, targetObject: Any?): String {
        val wrapper = `object` as JsonFormatImpl
        @Suppress("UNCHECKED_CAST")
        val serializer = wrapper.serializersModule.serializer(objectType) as KSerializer<Any?>
        return wrapper.encode(serializer, targetObject)
    }

    /**
     * Any failure, including a failed serializer lookup, returns null, so null stands for both a
     * failed decode and a decoded null.
     */
    override fun load(objectType: Class<*>, str: String?): Any? {
        return try {
            val wrapper = `object` as JsonFormatImpl
            @Suppress("UNCHECKED_CAST")
            val serializer = wrapper.serializersModule.serializer(objectType) as KSerializer<Any?>
            wrapper.decode(str, serializer)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns false when nothing is stored. A stored key whose value differs from, or is missing
     * in, current counts as changed. Keys present only in current are ignored.
     */
    suspend fun hasChangedEntries(current: Map<*, *>?): Boolean {
        val stored = collectTicketFields() ?: return false
        if (stored.isEmpty()) return false
        for ((key, value) in stored) {
            if (current?.get(key) != value) return true
        }
        return false
    }

    /**
     * Called once per prepared wrapper, and only the call that brings pendingPrepareCount to 0
     * builds the list. The first pass sizes the array and the second fills it in wrapper order.
     * Example: wrappers with 2 and 3 groups give 5 slots, with indices 0-1 from the first and 2-4
     * from the second.
     */
    fun buildTrackArray() {
        val period = `object` as StreamPeriod
        period.pendingPrepareCount--
        if (period.pendingPrepareCount > 0) return
        var maxTrackCount = 0
        val iterator = period.streamWrappers.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            ad.assertPrepared()
            maxTrackCount += ad.trackGroups.length
        }
        val allTracks = arrayOfNulls<TrackBundle>(maxTrackCount)

        var trackCount = 0
        val adIterator = period.streamWrappers.iterator()
        while (adIterator.hasNext()) {
            val ad = adIterator.next()
            ad.assertPrepared()
            val trackGroup = ad.trackGroups
            val size = trackGroup.length
            var j = 0
            while (j < size) {
                ad.assertPrepared()

                val track = ad.trackGroups.get(j)
                allTracks[trackCount++] = track
                j++
            }
        }
        period.trackGroups = TrackGroupList(allTracks)
        period.callback.onPrepared(period)
    }

    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        val result = super.onPostFling(consumed, available)
        val bindable = `object` as AppBarScrollBehavior
        val settled = settleAppBarOffset(
            bindable.state,
            available.y,
            bindable.flingAnimationSpec,
            bindable.snapAnimationSpec
        )
        return result + settled
    }

    /**
     * Only upward or zero scroll (y <= 0) moves the bar before the child does. The y amount counts
     * as consumed only if heightOffset actually changed; x is never consumed.
     */
    override fun onPreScroll(source: Int, available: ScreenOffset): ScreenOffset {
        val bindable = `object` as AppBarScrollBehavior
        val enabled = bindable.canScroll.invoke()
        var consumed = ScreenOffset(0L)
        if (enabled && !(available.y > 0f)) {
            val scroll = bindable.state
            val before = scroll.heightOffset
            val old = scroll.heightOffset
            scroll.heightOffset = available.y + old
            if (before != scroll.heightOffset) {
                consumed = available.copy(x = 0f)
            }
        }
        return consumed
    }

    /**
     * Returns the heightOffset change read back after assignment, so any limit the setter applies
     * shows up in the result instead of the requested amount.
     */
    override fun onPostScroll(source: Int, consumed: ScreenOffset, available: ScreenOffset): ScreenOffset {
        val bindable = `object` as AppBarScrollBehavior
        val enabled = bindable.canScroll.invoke()
        if (enabled) {
            val scroll = bindable.state
            val contentOffset = scroll.contentOffset
            val before = contentOffset.floatValue
            contentOffset.floatValue = before + consumed.y
            if (available.y < 0.0f || consumed.y < 0.0f) {
                val toFling = consumed.y
                val alreadyConsumed = scroll.heightOffset
                val old = scroll.heightOffset
                scroll.heightOffset = old + toFling
                val actualFling = scroll.heightOffset - alreadyConsumed
                return offsetOf(0f, actualFling)
            } else if (consumed.y == 0f && available.y > 0f) {
                // Nothing consumed while scrolling down means the content is at its top, so its
                // offset is reset.
                scroll.contentOffset.floatValue = 0f
            }
            if (available.y > 0f) {
                val toFling = available.y
                val alreadyConsumed = scroll.heightOffset
                val old = scroll.heightOffset
                scroll.heightOffset = old + toFling
                val actualFling = scroll.heightOffset - alreadyConsumed
                return offsetOf(0f, actualFling)
            }
        }
        return ScreenOffset(0L)
    }

    override fun onContinueLoadingRequested(loader: ContinuousLoader) {
        val period = `object` as StreamPeriod
        period.callback.onContinueLoadingRequested(period)
    }


    companion object {
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, flags: Int, selected: Boolean): ObjectWrapper {
            return ObjectWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, selected, flags))
        }

        @JvmStatic
        fun sizeToString(r: Rect): String = "${r.width()},${r.height()}"

        @JvmStatic
        fun rectToString(r: Rect): String = "${r.left},${r.top},${r.width()},${r.height()}"
    }

    fun onScreenMetricsChanged(screenMetrics: ScreenMetrics) {
        val screenSize = sizeToString(screenMetrics.screenRect as Rect)
        val maxSize = sizeToString(screenMetrics.maxSizeRect as Rect)
        val currentRect = screenMetrics.currentRect as Rect
        val currentPos = rectToString(currentRect)
        val defaultPos = rectToString(screenMetrics.defaultRect as Rect)
        val currentSize = sizeToString(currentRect)

        // Each value is a comma-separated list, so it becomes the argument list of the call, as in
        // setScreenSize(100,50).
        val jsCode = """
                mraidbridge.setScreenSize($screenSize);
                mraidbridge.setMaxSize($maxSize);
                mraidbridge.setCurrentPosition($currentPos);
                mraidbridge.setDefaultPosition($defaultPos);
                mraidbridge.notifySizeChangeEvent($currentSize);
            """

        runMraidScript(jsCode)
    }

    fun runMraidScript(javascript: String) {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(
            block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.e_2(
                this,
                javascript,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * mraid.js is inlined in place of its script tag because a document loaded from a data: URL
     * has no base from which to resolve a relative src. The match is exact, so any other spelling
     * of the tag is left untouched. The bridge script stays in the outer page.
     */
    @Throws(IOException::class)
    override fun wrapHtmlForMraid(html: String): String {
        val obj = this.`object` as AssetReader
        val mraidJs = obj.readText("mraid.js")
        val bridgeJs = obj.readText("mraid-bridge.js")

        val div = "<script>" + mraidJs + "</script>"

        val getHead = ("\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n        <style> body { margin:0; padding:0; overflow:hidden; } </style>\n        " + html)
            .replace("<script src=\"mraid.js\"></script>", div, false)

        val bytes = getHead.trimIndent().toByteArray(Charsets.UTF_8)

        val base64Data = Base64.encodeToString(bytes, Base64.NO_PADDING)
        return """
            <script>${bridgeJs}</script>
            <iframe id="adFrame"
                style="width:100vw; height:100vh; border:none;"
                src="data:text/html;base64,$base64Data"
                sandbox="allow-scripts allow-same-origin"
            >
            </iframe>
        """.trimIndent()
    }

    /**
     * The released flag is not used.
     */
    override fun onLoadCanceled(loadTask: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val load = loadTask as ParsingLoad
        (this.`object` as DashSource).handleLoadCanceled(load, elapsedRealtimeMs, loadDurationMs)
    }

    /**
     * Parse, not-found, blocked and unexpected errors are never retried, nor is any error with a
     * DataSourceError of reason 2008 anywhere in its cause chain. Every other error is retried
     * after a backoff that depends on errorCount.
     */
    override fun onLoadError(
        loadTask: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): RetryAction {
        val dashSource = this.`object` as DashSource
        val load = loadTask as ParsingLoad
        val mediaLoadData = LoadEventData(loadDurationMs)
        var retryDelayMs: Long
        var b = error is ContentParseException || error is FileNotFoundException ||
                error is BlockedRequestException || error is UnexpectedLoadException

        if (b) {
            retryDelayMs = TIME_UNSET
        } else {
            b = false
            var th: Throwable? = error
            while (true) {
                if (th != null) {
                    if (th is DataSourceError) {
                        if (th.reason == 2008) {
                            b = true
                            break
                        }
                    }
                    th = th.cause
                } else {
                    break
                }
            }
            if (b) {
                retryDelayMs = TIME_UNSET
            } else {
                retryDelayMs = Backoff.delayFor(errorCount, 1, 1000, 5000).toLong()
            }
        }
        val retryBehavior = if (retryDelayMs == TIME_UNSET) {
            LoadRetry.NO_RETRY
        } else {
            RetryAction(0, retryDelayMs, false)
        }

        // The error event reports the load as canceled exactly when no retry will follow.
        val wasCanceled = !retryBehavior.isRetry()
        dashSource.events.loadError(
            mediaLoadData,
            load.type,
            error,
            wasCanceled
        )

        return retryBehavior
    }

    override fun onLoadStarted(loadTask: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, eventFlags: Int) {
        val dashSource = this.`object` as DashSource

        val myLoadEvent = loadTask as ParsingLoad

        // A zero flag value reports the task id, spec and start time. Any other value reports only
        // the duration.
        val mediaLoadData = if (eventFlags == 0) {
            LoadEventData(myLoadEvent.taskId, myLoadEvent.spec, elapsedRealtimeMs)
        } else {
            LoadEventData(loadDurationMs)
        }

        val mediaSourceId = myLoadEvent.type

        dashSource.events.loadStarted(mediaLoadData, mediaSourceId, -1, null, 0, null, TIME_UNSET, TIME_UNSET, eventFlags)
    }

    /**
     * Leading periods of the stored manifest that start before the new manifest's first period
     * have left the window. Example: stored periods start at 0, 10 and 20 and the new first period
     * starts at 10, so one period is removed and firstPeriodId later advances by 1, keeping the
     * remaining period ids stable.
     */
    override fun onLoadCompleted(loadTask: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val dashSource = this.`object` as DashSource
        val load = loadTask as ParsingLoad

        val mediaLoadData = LoadEventData(loadDurationMs)
        dashSource.events.loadCompleted(mediaLoadData, load.type, -1, null, 0, null, TIME_UNSET, TIME_UNSET)
        val manifest = load.result as Manifest

        val currentManifest = dashSource.manifest
        val periodCount = currentManifest?.periods?.size ?: 0
        val firstPeriodIndexInNewManifest = manifest.period(0).startMs

        var removedPeriodCount = 0
        while (removedPeriodCount < periodCount &&
            dashSource.manifest.period(removedPeriodCount).startMs < firstPeriodIndexInNewManifest
        ) {
            removedPeriodCount++
        }
        if (manifest.dynamic) {
            var reload = true
            // If more stored periods survive than the new manifest holds, the new manifest is
            // behind the stored one, so it is reloaded rather than applied.
            if (periodCount - removedPeriodCount > manifest.periods.size) {
                Logs.warn("Loaded out of sync manifest")
            } else {
                val expiredAdjustmentUs = dashSource.expiredPublishTimeUs
                // publishTimeMs is scaled to microseconds before it is compared with
                // expiredPublishTimeUs. Example: 5000 ms becomes 5,000,000 µs. Only a strictly
                // newer manifest is accepted.
                if (expiredAdjustmentUs == TIME_UNSET || manifest.publishTimeMs * 1000L > expiredAdjustmentUs) {
                    dashSource.staleReloadAttempt = 0
                    reload = false
                } else {
                    Logs.warn(
                        "Loaded stale dynamic manifest: " +
                                manifest.publishTimeMs + ", " + dashSource.expiredPublishTimeUs
                    )
                }
            }
            if (reload) {
                // The post-increment compares the attempt count from before this retry, while the
                // delay uses the incremented count. With a minimum retry count of 3, three stale
                // loads schedule a refresh and the fourth sets fatalError. In both branches the
                // stored manifest is left unchanged.
                if (dashSource.staleReloadAttempt++ < dashSource.errorPolicy.minRetryCount(load.type)) {
                    val refreshDelayMs = Backoff.delayFor(dashSource.staleReloadAttempt, 1, 1000, 5000).toLong()
                    dashSource.handler.postDelayed(dashSource.refreshRunnable, refreshDelayMs)
                    return
                } else {
                    val iOException = io.ktor.utils.io.S_2()
                    dashSource.fatalError = iOException
                    return
                }
            }
        }
        dashSource.manifest = manifest
        // loadPending stays true only if it was already true and the new manifest is still
        // dynamic.
        val wasLoadedBeforeAndWillLive = dashSource.loadPending
        dashSource.loadPending = manifest.dynamic && wasLoadedBeforeAndWillLive

        dashSource.loadStartMs = elapsedRealtimeMs - loadDurationMs
        dashSource.loadEndMs = elapsedRealtimeMs

        // Update the periods.
        dashSource.firstPeriodId += removedPeriodCount
        // The URI is compared by identity under uriLock, so it is replaced only if this load used
        // the current URI object. A URI swapped in while the load ran is not overwritten.
        synchronized(dashSource.uriLock) {
            if (load.spec.uri === dashSource.manifestUri) {
                val newManifestUri = dashSource.manifest.location
                dashSource.manifestUri = newManifestUri ?: load.source.lastUri
            }
        }

        // The clock offset is resolved only once, for dynamic manifests. The 2012 and 2014 scheme
        // variants are handled alike, a missing UTCTiming element falls back to NTP, and an
        // unknown scheme is reported as an error.
        if (dashSource.manifest.dynamic && dashSource.timeOffsetMs == TIME_UNSET) {
            val utcTiming = dashSource.manifest.utcTiming
            if (utcTiming != null) {
                val schemeIdUri = utcTiming.scheme
                if (schemeIdUri == "urn:mpeg:dash:utc:direct:2014" ||
                    schemeIdUri == "urn:mpeg:dash:utc:direct:2012"
                ) {
                    try {
                        // The direct scheme carries the server time in the manifest itself. The
                        // offset is that time minus the moment the load ended.
                        dashSource.timeOffsetMs = TimeParsing.parseXsDateTime(utcTiming.value) - dashSource.loadEndMs
                        dashSource.processManifest(true)
                    } catch (e: ContentParseException) {
                        dashSource.onUtcError(e)
                    }
                } else if (schemeIdUri == "urn:mpeg:dash:utc:http-iso:2014" ||
                    schemeIdUri == "urn:mpeg:dash:utc:http-iso:2012"
                ) {
                    dashSource.resolveUtcHttp(utcTiming, IsoTimeParser())
                } else if (schemeIdUri == "urn:mpeg:dash:utc:http-xsdate:2014" ||
                    schemeIdUri == "urn:mpeg:dash:utc:http-xsdate:2012"
                ) {
                    dashSource.resolveUtcHttp(utcTiming, IndexedParser(19))
                } else if (schemeIdUri == "urn:mpeg:dash:utc:ntp:2014" ||
                    schemeIdUri == "urn:mpeg:dash:utc:ntp:2012"
                ) {
                    dashSource.loadNtpOffset()
                } else {
                    dashSource.onUtcError(IOException("Unsupported UTC timing scheme"))
                }
            } else {
                dashSource.loadNtpOffset()
            }
        } else {
            dashSource.processManifest(true)
        }
    }

    /**
     * Always claims the URL, so navigation goes through the presenter and never through the
     * default handling.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        (`object` as BrowserPresenter).loadUrl(url)
        return true
    }

    override fun onProgressChanged(newProgress: Int) {
        val presenter = `object` as BrowserPresenter
        val browserView = BrowserPresenter.a(presenter)
        // Values outside 0..100 are ignored. 100 hides the indicator instead of updating it.
        if (browserView != null && newProgress in 0..100) {
            if (newProgress == 100) {
                browserView.hideProgressIndicator()
            } else {
                browserView.updateProgressIndicator(newProgress)
                BrowserPresenter.a(presenter).showProgressIndicator()
            }
        }
    }

    override fun onUrlLoadingStarted(url: String) {
        BrowserPresenter.b(`object` as BrowserPresenter, url)
    }

    override fun onRenderProcessGone() {
        BrowserPresenter.a(`object` as BrowserPresenter)?.closeBrowser()
    }

    override fun onPageNavigationStackChanged(canNavigateBackwards: Boolean, canNavigateForwards: Boolean) {
        BrowserPresenter.c(`object` as BrowserPresenter, canNavigateBackwards, canNavigateForwards)
    }

    override fun onGeneralError(errorCode: Int, description: String?, failingUrl: String?) {}

    override fun onHttpError(request: WebResourceRequest, response: WebResourceResponse) {}

    /**
     * Falls back to the currently focused view, then to the content root. The runnable is posted
     * only while the target has window focus.
     */
    fun requestFocusAndShowKeyboard() {
        val view = `object` as View? ?: return

        val focusView: View? = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.rootView.findFocus()
        }


        val targetView = focusView ?: view.rootView.findViewById<View>(android.R.id.content)


        if (targetView != null && targetView.hasWindowFocus()) {
            targetView.post(ViewRunnable(targetView, 0))
        }
    }

    /**
     * Disposes only while this is still the manager's current disposable. An older disposable does
     * nothing, so it cannot cancel a newer request for the same view.
     */
    override fun dispose() {
        val view = `object` as ImageView
        val current = ImageViews.requestManager(view)
        val isActive = synchronized(current) {
            this !== current.currentDisposable
        }
        if (isActive) return
        ImageViews.requestManager(view).dispose()
    }


    /**
     * Clears every pending callback and then finds the entry whose menu is hovered. If none
     * matches, nothing is posted. Otherwise a runnable is posted 200 ms ahead with the menu as
     * token, so that onItemHoverExit can cancel just that runnable.
     */
    override fun onItemHoverEnter(
        menu: MenuBuilder,
        item: MenuItem
    ) {
        val executor = (`object` as f_2)
        executor.h.removeCallbacksAndMessages(null)
        val menuList = executor.j

        var hoveredMenuIndex = -1
        for (index in menuList.indices) {
            val menuItem = menuList[index] as e_2
            if (menu === menuItem.b) {
                hoveredMenuIndex = index
                break
            }
        }
        if (hoveredMenuIndex == -1) {
            return
        }
        val nextIndex = hoveredMenuIndex + 1
        val nextMenu = if (nextIndex < menuList.size) {
            menuList[nextIndex] as e_2
        } else {
            null
        }
        val command = IndexedRunnable(
            this,
            nextMenu,
            item,
            menu,
            7
        )

        val uptimeMillis = SystemClock.uptimeMillis() + 200

        executor.h.postAtTime(command, menu, uptimeMillis)
    }

    override fun onItemHoverExit(
        menu: MenuBuilder,
        item: MenuItem
    ) {
        val executor = (`object` as f_2)
        executor.h.removeCallbacksAndMessages(menu)
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        val listener = `object` as InterstitialAdShowListener?
        listener?.onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        val listener = `object` as InterstitialAdShowListener?
        listener?.onAdHidden(molocoAd)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        val listener = `object` as InterstitialAdShowListener?
        listener?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        val listener = `object` as InterstitialAdShowListener?
        listener?.onAdShowSuccess(molocoAd)
    }

    /**
     * Counts down whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (`object` as CountDownLatch).countDown()
    }

    /**
     * Both queries run in turn on the store's dispatcher. Field keys must be Strings. Example:
     * fields {"7":"x"} and tags [a, b] give {"zen:ticket_field:7":"x", "zen:ticket:tags":"a,b"},
     * with fields first. The result is null when both are empty.
     */
    suspend fun collectTicketFields(): Map<String, Any?>? {
        val store = `object` as TicketFieldStore
        val dispatcher = store.dispatcher
        @Suppress("UNCHECKED_CAST")
        val fields = withContext(
            dispatcher,
            TicketFieldsQuery(store, null) as suspend CoroutineScope.() -> Map<*, *>?
        )
        @Suppress("UNCHECKED_CAST")
        val tags = withContext(
            dispatcher,
            TicketTagsQuery(store, null) as suspend CoroutineScope.() -> List<*>?
        )
        val result = LinkedHashMap<String, Any?>()
        if (fields != null && fields.isNotEmpty()) {
            val prefixed = LinkedHashMap<String, Any?>()
            for ((key, value) in fields) {
                prefixed[String.format("zen:ticket_field:%s", key as String)] = value
            }
            result.putAll(prefixed)
        }
        if (tags != null && tags.isNotEmpty()) {
            val tagMap = LinkedHashMap<String, Any?>()
            if (tags.isNotEmpty()) {
                tagMap["zen:ticket:tags"] = tags.joinToString(",")
            }
            result.putAll(tagMap)
        }
        return if (result.isNotEmpty()) result else null
    }

}
