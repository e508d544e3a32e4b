package player.task

import a9.y_2
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.util.LongSparseArray
import android.view.Surface
import android.webkit.WebView
import androidx.media3.common.util.ConditionVariable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.f_2
import com.unity3d.services.store.core.api.Store
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import player.task.n_2
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import tr.com.sytavex.grooz.browser.core.presentation.fragment.`BrowserSearchFragment$setupWebView$1$1`
import u1.q_2
import w8.A_2
import w8.i0_2
import w8.j0_2
import w8.o_2
import w8.p_2
import w8.r_2
import w8.s0_2
import w8.s_2
import y8.x_2

/**
 * A single Runnable serves many unrelated tasks. taskType picks the branch, and target and payload
 * are cast to the types that branch expects, so a mismatched pair fails with ClassCastException
 * only when run. Any value outside 0..13 takes the last branch.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerTaskRunnable(
        val taskType: Int,
        val target: Any?,
        val payload: Any?) : Runnable {

    /**
     * This constructor always creates a type 2 task, and tag is ignored.
     */
    constructor(target: f_2, payload: A_2, tag: A8.i_2?) : this(2, target, payload)

    /**
     * The finally block signals the condition and updates the pending count even if flush or
     * release throws.
     */
    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val releasedCondition = payload as ConditionVariable
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            releasedCondition.open()
            // The count is changed only under the x_2.d0 lock. The release that brings it to zero
            // shuts the executor down and clears it.
            synchronized(x_2.d0) {
                // shut the shared release executor down once no release is pending
                if (--x_2.f0 == 0) {
                    x_2.e0.shutdown()
                    x_2.e0 = null
                }
            }
        }
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val dispatcher = target as f_2
                val player = (dispatcher.d as p_2).b
                val videoSize = payload as n_2
                player.k0 = videoSize
                player.n.i(25, o_2(videoSize))
            }
            1 -> {
                val dispatcher = target as f_2
                val counters = payload as A8.e_2
                // makes updates to the counters visible on this thread
                synchronized(counters) {}
                val listener = dispatcher.d as p_2
                val player = listener.b
                val collector = player.t
                val eventTime = collector.c(collector.e.g as y_2?)
                collector.k(eventTime, 1020, q_2(eventTime, counters, 11))
                player.S = null
            }
            2 -> {
                val dispatcher = target as f_2
                val listener = dispatcher.d as p_2
                val format = payload as A_2
                val player = listener.b
                player.S = format
                val collector = player.t
                collector.k(collector.f(), 1017, x8.c_2(5))
            }
            3 -> s0.b_2.b(target as s0.d_2, payload as LongSparseArray<*>)
            4 -> {
                val sphericalView = target as s9.h_2
                val oldSurfaceTexture = sphericalView.h
                val oldSurface = sphericalView.i
                val surfaceTexture = payload as SurfaceTexture
                val surface = Surface(surfaceTexture)
                sphericalView.h = surfaceTexture
                sphericalView.i = surface
                // Listeners are switched to the new surface before the old texture and surface are
                // released, so none is left holding a released one.
                for (listener in sphericalView.b as CopyOnWriteArrayList<*>) {
                    (listener as p_2).b.S0(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            5 -> {
                val unit = Unit
                with(target as CancellableContinuation<Unit>) { (payload as CoroutineDispatcher).resumeUndispatched(unit) }
            }
            6 -> `BrowserSearchFragment$setupWebView$1$1`.captureTabBitmap(target as WebView, payload as BrowserSearchFragment)
            7 -> {
                val player = target as s_2
                val update = payload as w8.v_2
                var positionDiscontinuity = true
                // J is reduced by update.c on every update. K, L and M are stored before the zero
                // check, so values from earlier updates persist until the batch is applied.
                // Everything below runs only once J reaches 0.
                player.J -= update.c
                val pendingOperations = player.J
                if (update.d) {
                    player.K = update.e
                    player.L = true
                }
                if (update.f) {
                    player.M = update.g
                }
                if (pendingOperations == 0) {
                    val newTimeline = update.b.a
                    // n0 and o0 are reset to -1 and 0 only when moving from a timeline where p()
                    // is false to one where it is true.
                    if (!player.m0.a.p() && newTimeline.p()) {
                        player.n0 = -1
                        player.o0 = 0L
                    }
                    if (!newTimeline.p()) {
                        val timelines = Arrays.asList(*(newTimeline as j0_2).i)
                        // Entries are paired with player.q by index, so both lists must have the
                        // same count.
                        q9.a_2.i(timelines.size == player.q.size)
                        for (index in timelines.indices) {
                            (player.q[index] as r_2).b = timelines[index] as s0_2
                        }
                    }
                    val discontinuityWindowStartPositionUs: Long
                    if (player.L) {
                        // If the period id and position match the current playback info, no
                        // position discontinuity is reported.
                        if (update.b.b == player.m0.b && update.b.d == player.m0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.p() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val requestedPositionUs = playbackInfo.d
                                val periodUid = periodId.a
                                val period = player.p
                                newTimeline.g(periodUid, period)
                                // Adds period.f to the requested position; for example, 2_000_000
                                // + 500_000 gives 2_500_000.
                                discontinuityWindowStartPositionUs = requestedPositionUs + period.f
                            } else {
                                discontinuityWindowStartPositionUs = update.b.d
                            }
                        } else {
                            // unset time
                            discontinuityWindowStartPositionUs = -9223372036854775807L
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // L is cleared once consumed, so a later batch reports a discontinuity only if
                    // a new update sets it again.
                    player.L = false
                    player.Z0(update.b, 1, player.M, false, positionDiscontinuity, player.K, discontinuityWindowStartPositionUs, -1, false)
                }
            }
            8 -> {
                val message = payload as i0_2
                try {
                    // This is the same visibility step as for the counters above.
                    synchronized(message) {}
                    try {
                        message.a.handleMessage(message.d, message.e)
                    } finally {
                        // message.b(true) runs even if handleMessage throws.
                        message.b(true)
                    }
                } catch (e: w8.h_2) {
                    // The w8.h_2 is logged and then rethrown wrapped in an unchecked
                    // RuntimeException, since run() cannot declare it.
                    q9.a_2.p("Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            9 -> {
                val controller = target as wi.k_2
                val text = payload as String?
                if (text != null && text.isEmpty()) {
                    controller.b(text, q_2(controller, 9))
                }
            }
            10 -> {
                val tracker = target as x4.j_2
                val newLayoutInfo = payload as u4.l
                tracker.c.accept(newLayoutInfo)
            }
            11 -> {
                val dispatcher = target as a_2
                val counters = payload as A8.e_2
                // makes updates to the counters visible on this thread
                synchronized(counters) {}
                val listener = dispatcher.d as p_2
                val collector = listener.b.t
                collector.k(collector.c(collector.e.g as y_2?), 1013, x8.c_2(11))
            }
            12 -> releaseAudioTrack()
            13 -> Store.a(target as Int?, payload as String?)
            else -> {
                val controller = target as zk.k_2
                val brokenCreativeEvent = payload as Ck.s_2
                val listener = controller.e
                // The event is dropped when controller.e is null.
                if (listener != null) {
                    ((listener as g1.z_2).c as pk.d_2).a(brokenCreativeEvent)
                }
            }
        }
    }
}
