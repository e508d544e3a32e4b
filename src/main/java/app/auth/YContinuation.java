/*
 * Continuation for s_2.y. invokeSuspend saves the resumed value, sets label's top bit and calls
 * s_2.y again with owner, null and itself; request is a GetWaitTimeForConversation slot left
 * untouched here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.GetWaitTimeForConversation;

public final class YContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GetWaitTimeForConversation request;
    public final s_2 owner;

    public YContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.y(this.owner, null, this);
    }
}
