/*
 * Defers one of two M0_2.a overloads, passing the owner, a callback, a time value, a flag and an
 * hi_2 state captured at construction.
 */
package app.dispatch6;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.M0_2;
import com.inmobi.media.hi_2;
import com.inmobi.media.xi_2;

public final class KeyEventRunnable implements Runnable {
    public final int mode;
    public final M0_2 owner;
    /**
     * Declared as KeyEvent.Callback so it can hold either an xi_2 or an Activity; run casts it by
     * mode, so the wrong kind for the mode throws ClassCastException.
     */
    public final KeyEvent.Callback callback;
    public final long time;
    public final boolean flag;
    public final hi_2 state;

    public KeyEventRunnable(M0_2 owner, KeyEvent.Callback callback, long time, boolean flag, hi_2 state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.time = time;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final void run() {
        // The cast alone selects the overload: mode 0 takes the xi_2 version and any other mode
        // takes the Activity version.
        switch (mode) {
            case 0:
                M0_2.a(owner, (xi_2) callback, time, flag, state);
                break;
            default:
                M0_2.a(owner, (Activity) callback, time, flag, state);
                break;
        }
    }
}
