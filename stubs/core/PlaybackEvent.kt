// Stand-in for an internal class of an ads SDK's video player (not served): a playback event.
package core

sealed class PlaybackEvent {
    object OnComplete : PlaybackEvent()
}
