/*
 * Runs one of many deferred actions, chosen by dispatchId, against a single target object, so one
 * Runnable class can be posted for many different jobs. Each branch casts target to the type that
 * branch needs, and the caller must pair each id with a matching target. A mismatched pair fails
 * with ClassCastException when run is called, not when the object is built. Most branches make one
 * call. Branch 11 is the largest: it compares the tracker's stored node ids with the current
 * semantics nodes to queue disappear events, sends appear events, and then stores the new
 * snapshot.
 */
package app.callbacks2

import android.os.Trace
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowLayoutInfo
import app.adapters.EventDispatcher
import app.adapters.MultiTypeDelegate
import app.browser.BrowserSession
import app.contentcapture.ContentCaptureEvent
import app.contentcapture.ContentCaptureEventType
import app.contentcapture.ContentCaptureTracker
import app.dispatch6.SwitchTask
import app.executor.TaskExecutor
import app.state.PostState
import app.vast.VastViewOwner
import app.video.VideoSurfaceView
import app.work.PendingWork
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.chartboost.sdk.impl.qc_2
import com.chartboost.sdk.impl.rl_2
import com.chartboost.sdk.impl.zk_2
import com.google.android.material.textfield.TextInputLayout
import com.jallania.applockpro.features.app_usage.presentation.fragment.UsageStatsFragment
import tr.com.sytavex.common.ads.common.AdDismissTracker
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialAdManager
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * Both values are fixed when the object is built, so a posted instance always repeats the same
 * action on the same target each time it runs.
 */
class DispatchRunnable(val target: Any, val dispatchId: Int) : Runnable {

    override fun run() {
        when (dispatchId) {
            // The non-null assertion throws NullPointerException if the layout has no edit text
            // attached at run time.
            0 -> (target as TextInputLayout).editText!!.requestLayout()
            // The binding field is cast to RecyclerView before scrolling it back to the first
            // item.
            1 -> { val fragment = target as UsageStatsFragment; (fragment.binding.second1 as RecyclerView).scrollToPosition(0) }
            // The field is cleared after the call, so a later run finds null and the safe call
            // skips it.
            2 -> { val owner = target as VastViewOwner; owner.vastView?.t(); owner.vastView = null }
            // Branches 3, 4 and 5 all just invoke the target as a no-argument function and discard
            // its result.
            3 -> (target as () -> Any?).invoke()
            4 -> (target as Function0<*>).invoke()
            5 -> (target as Function0<*>).invoke()
            6 -> com.chartboost.sdk.impl.d_2.a(target as com.chartboost.sdk.impl.d_2)
            7 -> qc_2.a(target as qc_2)
            8 -> rl_2.l(target as rl_2)
            9 -> zk_2.a(target as zk_2)
            10 -> {
                val session = target as BrowserSession
                // The object built from the session is handed to the session's own executor, so
                // when it runs depends on that executor.
                val listener = com.smaato.sdk.ng.utils.browser.a_2(session, 22)
                (session.executor as TaskExecutor).execute(listener)
            }
            11 -> {
                val tracker = target as ContentCaptureTracker
                // When tracking is disabled the branch returns before any trace section opens, and
                // checkScheduled is left as it was.
                if (!tracker.isEnabled()) return
                Trace.beginSection("ContentCapture:changeChecker")
                try {
                    val view = tracker.view
                    view.refreshLayout(true)
                    val previousIds = tracker.previousNodeIds
                    val elements = previousIds.elements
                    val metadata = previousIds.metadata
                    // Each metadata word covers eight slots, and the last index walked is size
                    // minus 2. A one-word array gives -1, so the walk is skipped entirely.
                    val last = metadata.size - 2
                    // Walk the metadata words, eight slots each; a slot byte below 0x80 is occupied
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The mask keeps a byte's top bit only when that bit is set and the
                            // next bit is clear. A word where all eight bytes pass that test holds
                            // no occupied slot and is skipped.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // This gives 7 on the last group and 8 otherwise. With last = 3,
                                // group 3 gives (0).inv() = -1, which shifts to 1, so 7 slots.
                                // Group 1 gives (-2).inv() = 1, which shifts to 0, so 8 slots.
                                val slotCount = 8 - (group - last).inv().ushr(31)
                                for (slot in 0 until slotCount) {
                                    if (word and 255L < 128L) {
                                        val id = elements[(group shl 3) + slot]
                                        // A stored id that is missing from the current nodes
                                        // produces one VIEW_DISAPPEAR event, followed by a signal
                                        // post.
                                        if (!tracker.currentSemanticsNodes().containsKey(id)) {
                                            tracker.pendingEvents.add(ContentCaptureEvent(id, tracker.eventTime, ContentCaptureEventType.VIEW_DISAPPEAR, null))
                                            val signal = Unit
                                            tracker.eventSignal.post(signal)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than eight slots, so this ends the
                                // walk there.
                                if (slotCount != 8) break
                            }
                            if (group == last) break
                            group++
                        }
                    }
                    Trace.beginSection("ContentCapture:sendAppearEvents")
                    // This inner trace section has its own finally, so it is closed even if
                    // sendAppearEvents throws, before the outer section ends.
                    try { tracker.sendAppearEvents(view.semanticsOwner.rootNode(), tracker.previousRootNode) } finally { Trace.endSection() }
                    // The snapshot is replaced only after both the disappear and appear passes
                    // have read the previous ids and root.
                    tracker.updateSnapshot(tracker.currentSemanticsNodes())
                    tracker.notifyChanges()
                    tracker.checkScheduled = false
                } finally { Trace.endSection() }
            }
            12 -> {
                val surfaceView = target as VideoSurfaceView
                // Listeners' players are detached from the surface before the surface and texture
                // are released below.
                surfaceView.surface?.let { surfaceView.surfaceListeners.iterator().forEach { listener -> listener.player.setOutputSurface(null) } }
                surfaceView.surfaceTexture?.release()
                surfaceView.surface?.release()
                // Both fields are nulled after release, so a repeated run skips the detach and
                // release calls.
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
            }
            13 -> { val state = target as PostState; state.isPosted = false }
            14 -> ApsInterstitialActivity.b(target as ApsInterstitialActivity)
            15 -> ProcessLifecycleOwner.get().lifecycle.addObserver(target as AdDismissTracker)
            16 -> LockScreenAdClickGuard.removeBlockerFromGroup(target as ViewGroup)
            17 -> (target as SwitchTask).invoke()
            18 -> (target as InterstitialAdManager).interstitial?.loadAd()
            // The consumer receives a layout info whose feature list is empty.
            19 -> { @Suppress("UNCHECKED_CAST") val consumer = target as Consumer<WindowLayoutInfo>; consumer.accept(WindowLayoutInfo(emptyList())) }
            20 -> (target as PendingWork).perform()
            // The event is sent before the listeners are released, so listeners still attached can
            // receive it.
            21 -> { val dispatcher = target as EventDispatcher; dispatcher.sendEvent(dispatcher.createEventTime(), 1028, MultiTypeDelegate(2)); dispatcher.listeners.release() }
            else -> { val articleView = target as ArticleContentView; articleView.v.smoothScrollTo(0, 0) }
        }
    }
}
