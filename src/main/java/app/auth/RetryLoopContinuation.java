package app.auth;

import coroutine.Continuation2;

import retry.RetryState;

/**
 * Frame for recoverFromError; state is held across suspension.
 */
public final class RetryLoopContinuation extends Continuation2 {
    public Object result;
    public int label;
    public RetryState state;

    public final AuthRetryManager owner;

    public RetryLoopContinuation(AuthRetryManager authRetryManager, Continuation2 continuation) {
        super(continuation);
        this.owner = authRetryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 flags a resume, and the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recoverFromError(null, this);
    }
}
