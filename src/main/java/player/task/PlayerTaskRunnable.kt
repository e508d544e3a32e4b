/*
 * Runs one of several small jobs picked by taskType (0 to 13, with every other value taking the
 * last branch), each casting target and payload to the types its branch expects, so any of them
 * can be posted as a single Runnable. Most branches finish player work on the receiving thread:
 * publishing video size and format, reporting decoder disable with its counters, swapping a view's
 * output surface, applying a batched playback-info update, delivering a player message, and
 * releasing an audio track. The remaining branches hand their payload on unchanged to a view,
 * coroutine, fragment or other object. A taskType whose target or payload has the wrong real type
 * fails with ClassCastException inside run().
 */
package player.task

import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.view.translation.ViewTranslationResponse
import android.webkit.WebView
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.window.layout.WindowLayoutInfo
import app.core.ComponentListener
import app.core.CompositeTimeline
import app.core.PlaybackInfoUpdate
import app.core.PlayerCore
import app.core.SourceHolder
import com.unity3d.services.store.core.api.Store
import dispatch.EventDispatcher
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import u1.q_2
import y8.x_2

/**
 * taskType is fixed at construction, so an instance always runs the same branch; target and
 * payload stay untyped until run() casts them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerTaskRunnable(
        val taskType: Int,
        val target: Any?,
        val payload: Any?) : Runnable {

    /**
     * Builds a type 2 task, which stores the format as the player's video format and reports it to
     * the analytics collector; the tag argument is not kept.
     */
    constructor(target: EventDispatcher, payload: Format, tag: DecoderReuseEvaluation?) : this(2, target, payload)

    /**
     * Used by branch 12. The finally block opens the condition and decrements the shared count
     * even when flush or release throws, so a thread waiting on the condition is not left blocked
     * and the count stays balanced.
     */
    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val releasedCondition = payload as ConditionVariable
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            releasedCondition.open()
            // The count is decremented and checked under one lock, so two tasks finishing together
            // cannot both skip the shutdown or both perform it.
            synchronized(x_2.d0) {
                // shut the shared release executor down once no release is pending
                if (--x_2.f0 == 0) {
                    x_2.e0.shutdown()
                    x_2.e0 = null
                }
            }
        }
    }

    /**
     * Each branch casts target and payload itself; only the message branch catches anything, and
     * only ExoPlaybackException.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val dispatcher = target as EventDispatcher
                val player = (dispatcher.listener as ComponentListener).owner
                val videoSize = payload as VideoSize
                // The size is stored on the player before listeners run, so a listener reading the
                // player's size back sees the new value.
                player.videoSize = videoSize
                player.listeners.sendEvent(25, ListenerSet.Event<Player.Listener> { it.onVideoSizeChanged(videoSize) })
            }
            1 -> {
                val dispatcher = target as EventDispatcher
                val counters = payload as DecoderCounters
                // makes updates to the counters visible on this thread
                synchronized(counters) {}
                val listener = dispatcher.listener as ComponentListener
                val player = listener.owner
                val collector = player.analyticsCollector
                // The collector sends its video-disabled event (1020) for the playing period.
                collector.onVideoDisabled(counters)
                // Only the video disable branch clears a stored format; the audio disable branch
                // (11) leaves player state untouched.
                player.videoFormat = null
            }
            2 -> {
                val dispatcher = target as EventDispatcher
                val listener = dispatcher.listener as ComponentListener
                val format = payload as Format
                val player = listener.owner
                // Stored before the collector is told, the same order as branch 0.
                player.videoFormat = format
                val collector = player.analyticsCollector
                // The collector sends its video-input-format event (1017) for the reading period.
                collector.onVideoInputFormatChanged(format, null)
            }
            // Compose's content-capture manager takes the responses through an internal member; the
            // compose view's public View override hands them to it.
            3 -> (target as View).onVirtualViewTranslationResponses(payload as LongSparseArray<ViewTranslationResponse>)
            4 -> {
                val sphericalView = target as s9.h_2
                val oldSurfaceTexture = sphericalView.h
                val oldSurface = sphericalView.i
                val surfaceTexture = payload as SurfaceTexture
                val surface = Surface(surfaceTexture)
                sphericalView.h = surfaceTexture
                sphericalView.i = surface
                // Every listener is moved to the new surface before the old texture and surface
                // are released, so no player is left rendering into a released surface; iterating
                // a CopyOnWriteArrayList walks a snapshot, so listeners added or removed meanwhile
                // do not break the loop.
                for (listener in sphericalView.b as CopyOnWriteArrayList<*>) {
                    (listener as ComponentListener).owner.setVideoOutputInternal(surface)
                }
                // The safe calls skip release when no texture or surface was held before.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            5 -> {
                val unit = Unit
                // Resumes the continuation with Unit directly on the current thread instead of
                // re-dispatching through the dispatcher; this call is why the class opts in to the
                // experimental API.
                with(target as CancellableContinuation<Unit>) { (payload as CoroutineDispatcher).resumeUndispatched(unit) }
            }
            6 -> {
                val fragment = payload as BrowserSearchFragment
                fragment.captureTabBitmap(target as WebView, fragment)
            }
            // Applies a playback-info update only after all operations it covers are counted off:
            // with 3 pending, an update carrying 2 leaves 1 and only records its reasons; a later
            // update carrying 1 reaches 0 and applies its state.
            7 -> {
                val player = target as PlayerCore
                val update = payload as PlaybackInfoUpdate
                var positionDiscontinuity = true
                player.pendingOperations -= update.operationCount
                val pendingOperations = player.pendingOperations
                // The discontinuity reason is kept across updates that do not reach zero, so the
                // update that finally applies still reports it.
                if (update.hasReason) {
                    player.pendingReason = update.reason
                    player.hasPendingReason = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (pendingOperations == 0) {
                    val newTimeline = update.state.timeline
                    // A change from a non-empty timeline to an empty one drops any masked seek
                    // target, resetting index to -1 and position to 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline must be a CompositeTimeline whose children map one to
                        // one onto the player's source holders; a count mismatch fails checkState
                        // with IllegalStateException before any holder is changed.
                        val timelines = Arrays.asList(*(newTimeline as CompositeTimeline).children)
                        Assertions.checkState(timelines.size == player.holders.size)
                        for (index in timelines.indices) {
                            (player.holders[index] as SourceHolder).timeline = timelines[index] as Timeline
                        }
                    }
                    val discontinuityWindowStartPositionUs: Long
                    if (player.hasPendingReason) {
                        // Same period and a start position equal to the current position mean
                        // playback did not move, so no discontinuity is reported even though a
                        // reason is pending.
                        if (update.state.periodId == player.playbackState.periodId && update.state.startPosition == player.playbackState.position) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !update.state.periodId.isAd()) {
                                val playbackInfo = update.state
                                val periodId = playbackInfo.periodId
                                val requestedPositionUs = playbackInfo.startPosition
                                val periodUid = periodId.periodUid
                                val period = player.period
                                // Fills the player's reusable period object for this uid, so the
                                // positionInWindowUs read next belongs to the new timeline.
                                newTimeline.getPeriodByUid(periodUid, period)
                                // Converts the period-relative start into a window position: a
                                // start of 5,000,000 us in a period whose positionInWindowUs is
                                // 2,000,000 gives 7,000,000 us.
                                discontinuityWindowStartPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                // For an ad period, or an empty timeline where no period can be
                                // looked up, the raw start position is used.
                                discontinuityWindowStartPositionUs = update.state.startPosition
                            }
                        } else {
                            // unset time
                            discontinuityWindowStartPositionUs = -9223372036854775807L
                        }
                    } else {
                        // With no pending reason nothing counts as a discontinuity, and the
                        // position takes the same unset value as the branch above.
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before updateState so the next batch of updates starts without a
                    // stale reason.
                    player.hasPendingReason = false
                    player.updateState(update.state, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, player.pendingReason, discontinuityWindowStartPositionUs, -1, false)
                }
            }
            8 -> {
                val message = payload as PlayerMessage
                try {
                    // The empty synchronized block makes writes made to the message on its sending
                    // thread visible here before its fields are read.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Runs even when handleMessage throws, so a failed delivery still ends
                        // with the message marked processed.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // The ExoPlaybackException is logged and then rethrown wrapped in an unchecked
                    // RuntimeException, since run() cannot declare it.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            9 -> {
                val controller = target as wi.k_2
                // Null and empty strings are dropped without calling the controller.
                val text = payload as String?
                if (text != null && !text.isEmpty()) {
                    controller.b(text, q_2(controller, 9))
                }
            }
            10 -> {
                val tracker = target as x4.j_2
                val newLayoutInfo = payload as WindowLayoutInfo
                // The layout info is passed on unchanged to the accept method of tracker.c.
                tracker.c.accept(newLayoutInfo)
            }
            11 -> {
                val dispatcher = target as EventDispatcher
                val counters = payload as DecoderCounters
                // makes updates to the counters visible on this thread
                synchronized(counters) {}
                val listener = dispatcher.listener as ComponentListener
                val collector = listener.owner.analyticsCollector
                // The collector sends its audio-disabled event (1013) for the playing period.
                collector.onAudioDisabled(counters)
            }
            12 -> releaseAudioTrack()
            // Both casts allow null, so a null target or payload reaches Store.a unchecked.
            13 -> Store.a(target as Int?, payload as String?)
            else -> {
                // Any taskType outside 0 to 13 lands here; when controller.e is null the event is
                // dropped without error.
                val controller = target as zk.k_2
                val brokenCreativeEvent = payload as Ck.s_2
                val listener = controller.e
                if (listener != null) {
                    ((listener as g1.z_2).c as pk.d_2).a(brokenCreativeEvent)
                }
            }
        }
    }
}
