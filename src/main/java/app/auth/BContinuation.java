/*
 * Continuation for s_2.B. When resumed, it saves the incoming value in result, sets label's top
 * bit and calls s_2.B again with owner, null and itself. The message field and the two buffer
 * fields are public slots that nothing in this class reads.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.MessageReceived;

import messaging.MessageBuffer;

public final class BContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MessageReceived message;
    public MessageBuffer firstBuffer;
    public MessageBuffer secondBuffer;

    public final s_2 owner;

    public BContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.B(this.owner, null, this);
    }
}
