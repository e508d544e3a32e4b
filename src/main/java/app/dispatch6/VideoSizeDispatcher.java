/*
 * Forwards a MediaPlayer size change, with the new width and height, to a static method on one of
 * three types chosen by mode. Mode 0 needs an ie_2 target, mode 1 a uc_2 and any other mode a d_2;
 * a mismatched target throws ClassCastException when the callback fires.
 */
package app.dispatch6;

import android.media.MediaPlayer;

import com.inmobi.media.ie_2;
import com.inmobi.media.uc_2;
import com.vungle.ads.internal.ui.view.d_2;

public final class VideoSizeDispatcher implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final Object target;

    public VideoSizeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (mode) {
            case 0:
                ie_2.a((ie_2) target, mediaPlayer, width, height);
                break;
            case 1:
                uc_2.a((uc_2) target, mediaPlayer, width, height);
                break;
            default:
                d_2.a((d_2) target, mediaPlayer, width, height);
                break;
        }
    }
}
