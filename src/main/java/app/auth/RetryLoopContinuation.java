/*
 * Continuation for AuthRetryManager.recoverFromError. On resume it records the value, sets label's
 * sign bit and re-enters recoverFromError on owner with null and this object; state holds a
 * RetryState not read here.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import retry.RetryState;

public final class RetryLoopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public RetryState state;

    public final AuthRetryManager owner;

    public RetryLoopContinuation(AuthRetryManager authRetryManager, Continuation continuation) {
        super(continuation);
        this.owner = authRetryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recoverFromError(null, this);
    }
}
