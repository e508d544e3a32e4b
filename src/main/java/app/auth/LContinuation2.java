/*
 * Continuation for s_2.l. invokeSuspend saves the incoming value, sets label's top bit and
 * re-enters s_2.l with owner, null and itself; request is a StatusRequest slot that this class
 * never reads.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import data.StatusRequest;

public final class LContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public StatusRequest request;
    public final s_2 owner;

    public LContinuation2(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return s_2.l(this.owner, null, this);
    }
}
