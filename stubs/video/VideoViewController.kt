// Stand-in for the BidMachine ads SDK (not served): a native ad's video controller. No ad video is
// ever loaded, so it has no source, no player and no ad data unless its owner sets them.
package video

import android.media.MediaPlayer

class VideoViewController {
    var videoSource: Any? = null
    var mediaPlayer: MediaPlayer? = null
    var clicked: Boolean = false
    var adData: AdData? = null
    fun isPlayerReady(): Boolean = mediaPlayer != null

    fun pausePlayback() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    /** The ad the video belongs to. */
    class AdData(private val callback: Any?) {
        fun videoCallback(): Any? = callback
    }
}
