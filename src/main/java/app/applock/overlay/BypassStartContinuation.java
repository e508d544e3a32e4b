/*
 * Holds the suspended state of LockOverlayController.checkIntruderAndNotify: result and label
 * carry the resume value and the state step, and invokeSuspend re-enters that method with this
 * object to continue it.
 */
package app.applock.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BypassStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LockOverlayController owner;

    public BypassStartContinuation(LockOverlayController p1, ContinuationImpl p2) {
        super(p2);
        owner = p1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag that the suspended state machine is being resumed
        this.label |= 0x80000000;
        return owner.checkIntruderAndNotify(this);
    }
}
