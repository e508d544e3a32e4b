package app.soundlist

import android.media.MediaPlayer

/**
 * Completion listener SoundAdapter.playSound attaches: once the sound has played, the row at
 * [position] is redrawn.
 */
class PlaybackCompletionListener(val adapter: SoundAdapter, val position: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        adapter.notifyItemChanged(position)
    }
}
