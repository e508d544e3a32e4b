package app.conversation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for RetryOwner.retry.
public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetryOwner this$0;

    public RetryContinuation(RetryOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells retry it is being resumed with this continuation, not called
        // afresh.
        this.label |= Integer.MIN_VALUE;
        // Whatever retry returns, its result or the suspension marker, is passed on.
        return this.this$0.retry(null, this);
    }
}
