/*
 * Completion callback that stops and resets the MediaPlayer it was built with when playback ends;
 * with caseIndex 0 it also releases that player.
 */
package app.lock;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int caseIndex;
    public final MediaPlayer player;

    public PlaybackCompletionListener(MediaPlayer mediaPlayer, int i) {
        this.caseIndex = i;
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Acts on the stored player, not on the one passed in. After release() in case 0 the
        // player can no longer be used, while other indices leave it reusable after reset().
        switch (caseIndex) {
            case 0:
                this.player.stop();
                this.player.reset();
                this.player.release();
                return;
            default:
                this.player.stop();
                this.player.reset();
                return;
        }
    }
}
