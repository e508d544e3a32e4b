/*
 * Zero-argument callback whose mode picks which overlay helper it calls, so one class serves two
 * lookups on the owning overlay.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;

public final class OverlayCallback implements Function0 {
    public final int mode;
    public final LockScreenOverlayView owner;

    public OverlayCallback(LockScreenOverlayView lockScreenOverlayView, int mode) {
        this.mode = mode;
        this.owner = lockScreenOverlayView;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns the reward buttons; every other value, not only 1, returns the lifecycle
        // scope.
        switch (this.mode) {
            case 0:
                return LockScreenOverlayView.createRewardButtons(this.owner);
            default:
                return LockScreenOverlayView.getLifecycleOwnerScope(this.owner);
        }
    }
}
