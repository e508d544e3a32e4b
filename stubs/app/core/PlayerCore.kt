// Stand-ins for media3 ExoPlayerImpl internals that the library keeps package-private (the player,
// its playback-info snapshot and update, the playlist timeline and source holders, and its
// component listener). Only the members the program's posted callbacks touch are here: among them
// the video size, format and output the component listener updates.
package app.core

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.MediaSource

class PlaybackSnapshot(
    val timeline: Timeline,
    val periodId: MediaSource.MediaPeriodId,
    val startPosition: Long,
    val position: Long,
)

class PlaybackInfoUpdate(
    val operationCount: Int,
    val hasReason: Boolean,
    val reason: Int,
    val state: PlaybackSnapshot,
    val hasPlayWhenReadyChangeReason: Boolean = false,
    val playWhenReadyChangeReason: Int = 0,
)

interface CompositeTimeline {
    val children: Array<Timeline>
}

class SourceHolder {
    var timeline: Timeline? = null
}

class PlayerCore(var playbackState: PlaybackSnapshot) {
    var pendingOperations = 0
    var pendingReason = 0
    var hasPendingReason = false
    var maskingIndex = -1
    var maskingPositionMs = 0L
    val holders = ArrayList<SourceHolder>()
    val period = Timeline.Period()
    val listeners = ListenerSet<Player.Listener>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }
    val analyticsCollector: AnalyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
    val rendererMessages = ArrayList<Triple<Int, Int, Any?>>()
    var pendingPlayWhenReadyChangeReason = 0
    var videoSize: androidx.media3.common.VideoSize = androidx.media3.common.VideoSize.UNKNOWN
    var videoFormat: androidx.media3.common.Format? = null
    var videoOutput: Any? = null

    // The surface (or other output) the video renderers draw to.
    fun setVideoOutputInternal(output: Any?) {
        videoOutput = output
    }

    fun checkThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Player is accessed on the wrong thread" }
    }

    // Keeps each message for the renderers of the given track type.
    fun sendToRenderers(trackType: Int, messageType: Int, payload: Any?) {
        rendererMessages.add(Triple(trackType, messageType, payload))
    }

    fun updateState(
        state: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean,
    ) {
        playbackState = state
    }

    // The same update, from a player version that also reports the play-when-ready change reason
    // and whether a seek was processed.
    fun updateState(
        state: PlaybackSnapshot,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        seekProcessed: Boolean,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean,
    ) {
        playbackState = state
    }
}

class ComponentListener(val owner: PlayerCore)
