/*
 * Holds the suspended state of LockOverlayController.decideAdAction: result and label carry the
 * resume value and the state step, and invokeSuspend re-enters decideAdAction with this object so
 * that it continues.
 */
package app.applock.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BypassFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LockOverlayController owner;

    public BypassFlowContinuation(LockOverlayController p1, ContinuationImpl p2) {
        super(p2);
        owner = p1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag that the suspended state machine is being resumed
        this.label |= 0x80000000;
        return owner.decideAdAction(this);
    }
}
