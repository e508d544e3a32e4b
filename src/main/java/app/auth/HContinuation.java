/*
 * Continuation for s_2.H. invokeSuspend saves the value it is resumed with, sets the top bit of
 * label and calls s_2.H again with owner, null and itself. text, data and message are spare public
 * slots left untouched here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import app.conversation.model.Message2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String text;
    public Object data;

    public Message2 message;

    public final s_2 owner;

    public HContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.H(this.owner, null, this);
    }
}
