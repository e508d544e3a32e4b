/*
 * Forwards MediaPlayer completion to a static method on one of three types chosen by mode; target
 * is held as Object and cast for that mode.
 */
package app.dispatch6;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.e1_2;
import com.inmobi.media.En_2;
import com.vungle.ads.internal.ui.view.d_2;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int mode;
    /**
     * Must be an En_2 for mode 0, a d_2 for mode 1 and an e1_2 otherwise, or the cast in
     * onCompletion throws ClassCastException.
     */
    public final Object target;

    public CompletionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                En_2.a((En_2) target, mediaPlayer);
                break;
            case 1:
                d_2.b((d_2) target, mediaPlayer);
                break;
            default:
                e1_2.a((e1_2) target, mediaPlayer);
                break;
        }
    }
}
