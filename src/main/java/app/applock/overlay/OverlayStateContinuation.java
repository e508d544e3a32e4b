/*
 * Holds the suspended state of LockOverlayController.showLockScreenInterstitial, including a
 * boolean kept across the suspension in spilledFlag. invokeSuspend re-enters that method, passing
 * null, false and this object, to resume it.
 */
package app.applock.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OverlayStateContinuation extends ContinuationImpl {
    public boolean spilledFlag;
    public Object result;
    public int label;
    public final LockOverlayController owner;

    public OverlayStateContinuation(LockOverlayController p1, ContinuationImpl p2) {
        super(p2);
        owner = p1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag that the suspended state machine is being resumed
        this.label |= 0x80000000;
        return this.owner.showLockScreenInterstitial(null, false, this);
    }
}
