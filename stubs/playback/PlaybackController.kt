// Stand-in for an internal class of an ads SDK's video player (not served): a playback controller
// with the tracker its events go to.
package playback

import core.PlaybackEvent

class PlaybackController(@JvmField val tracker: EventTracker) {
    interface EventTracker {
        fun onEvent(event: PlaybackEvent)
    }
}
