/*
 * Counts down the given number of milliseconds in one-second ticks and, when it finishes, sets the
 * controller's relock state to 0.
 */
package app.applock.overlay;

import timber.log.Timber;
import android.os.CountDownTimer;


public final class LockTimer extends CountDownTimer {
    public final LockOverlayController manager;

    public LockTimer(LockOverlayController p1, long intCol1) {
        super(intCol1, 1000L);
        manager = p1;
    }

    @Override
    public final void onFinish() {
        this.manager.setRealockState(0);
    }

    @Override
    public final void onTick(long p1) {
        Timber.Forest logger = Timber.Forest;
        logger.tag("LockScreenManager");
        // Integer division drops the remainder, so 4500 ms left logs "Timer 4".
        logger.d("Timer " + (p1 / 1000));
    }
}
