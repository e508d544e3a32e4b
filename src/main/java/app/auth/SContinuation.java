/*
 * Continuation for s_2.x, which takes the owner and a continuation only. invokeSuspend keeps the
 * resumed value, sets label's top bit and calls s_2.x again with owner and itself.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final s_2 owner;

    public SContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.x(this.owner, this);
    }
}
