/*
 * Continuation object for LockedAppsSyncCallback.stepTwo. It stores the resume result and calls
 * stepTwo again with itself, so that call can carry on from label.
 */
package coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LockedAppsSyncCallback machine;

    public StepTwoContinuation(final LockedAppsSyncCallback machine, final ContinuationImpl continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call to stepTwo as a resumption rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.machine.stepTwo(null, this);
    }
}
