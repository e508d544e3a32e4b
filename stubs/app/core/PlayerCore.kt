// Stand-ins for media3 ExoPlayerImpl internals that the library keeps package-private (the player,
// its playback-info snapshot and update, the playlist timeline and source holders, and its
// component listener). Only the members the program's posted callbacks touch are here.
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

class ConversationMapper(
    val operationCount: Int,
    val hasReason: Boolean,
    val reason: Int,
    val state: PlaybackSnapshot,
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
}

class ComponentListener(val owner: PlayerCore)
