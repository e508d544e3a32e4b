/*
 * Continuation for s_2.w. On resume it stores the incoming value, ORs Integer.MIN_VALUE into label
 * and re-enters s_2.w with owner, null and itself; request holds a GetProactiveMessageRequest that
 * this class never reads.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.GetProactiveMessageRequest;

public final class WContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GetProactiveMessageRequest request;
    public final s_2 owner;

    public WContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.w(this.owner, null, this);
    }
}
