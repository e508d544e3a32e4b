/*
 * Continuation for s_2.L. On resume it puts the value in result, ORs Integer.MIN_VALUE into label
 * and calls s_2.L again with owner, null and this continuation.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final s_2 owner;

    public LContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.L(this.owner, null, this);
    }
}
