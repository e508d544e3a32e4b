/*
 * Continuation for s_2.k. invokeSuspend records the resumed value, sets label's top bit and calls
 * s_2.k again with owner, null and this object; request holds a BatchRequest that this class never
 * reads.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import data.BatchRequest;

public final class KContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public BatchRequest request;
    public final s_2 owner;

    public KContinuation2(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.k(this.owner, null, this);
    }
}
