/*
 * Continuation tied to an AuthRetryManager. On resume it saves the value in result, sets label's
 * top bit and re-enters owner.retryWithLock with a null first argument and itself. exception and
 * value are further slots it does not touch.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FailureContinuation extends ContinuationImpl {
    public Exception exception;
    public int label;
    public Object value;
    public Object result;

    public final AuthRetryManager owner;

    public FailureContinuation(AuthRetryManager authRetryManager, Continuation continuation) {
        super(continuation);
        this.owner = authRetryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retryWithLock(null, this);
    }
}
