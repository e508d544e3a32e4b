/*
 * Continuation for s_2.E, which takes only the owner and a continuation. On resume the value goes
 * into result, label gets its top bit set, and s_2.E is called again with owner and this object.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final s_2 owner;

    public EContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.E(this.owner, this);
    }
}
