/*
 * Continuation for s_2.C. invokeSuspend records the resumed value, marks label with its top bit
 * and re-enters s_2.C with owner, null and this object. flag, conversation, data and input are
 * extra public slots that are not touched here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import app.conversation.model.Conversation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean flag;
    public Conversation2 conversation;
    public Object data;
    public Object input;

    public final s_2 owner;

    public CContinuation(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return s_2.C(this.owner, null, this);
    }
}
