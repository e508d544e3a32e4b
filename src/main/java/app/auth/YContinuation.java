package app.auth;

import com.google.crypto.tink.internal.s_2;

import coroutine.Continuation2;

import app.data.GetWaitTimeForConversation;

/**
 * Frame for s_2.y, holding request across suspension.
 */
public final class YContinuation extends Continuation2 {
    public Object result;
    public int label;
    public GetWaitTimeForConversation request;
    public final s_2 owner;

    public YContinuation(s_2 repositoryOperations, Continuation2 continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, and OR leaves it set if it already was.
        this.label |= Integer.MIN_VALUE;
        return s_2.y(this.owner, null, this);
    }
}
