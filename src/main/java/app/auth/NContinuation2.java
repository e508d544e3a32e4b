/*
 * Continuation for s_2.n. On resume the incoming value goes into result, label gets its top bit
 * set, and s_2.n is re-entered with owner, null and this object.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final s_2 owner;

    public NContinuation2(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return s_2.n(this.owner, null, this);
    }
}
