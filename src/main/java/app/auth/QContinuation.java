/*
 * Continuation for s_2.Q. invokeSuspend stores the resumed value, sets label's top bit and calls
 * s_2.Q again with owner, null and itself; key is a String slot left untouched here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;

    public final s_2 owner;

    public QContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.Q(this.owner, null, this);
    }
}
