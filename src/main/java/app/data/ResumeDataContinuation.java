/*
 * Saved state for resuming ConversationsOwner.resumeData. Each resumption records the incoming
 * value and calls back into that method.
 */
package app.data;

import app.conversation3.AuthSession;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import conversations.ConversationsOwner;

public final class ResumeDataContinuation extends ContinuationImpl {
    public AuthSession L$0;

    public int label;
    public final ConversationsOwner owner;

    public Object result;
    public ResumeDataContinuation(ConversationsOwner conversationsOwner,
                           Continuation owner) {
        super(owner);
        this.owner = conversationsOwner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves label's lower bits untouched.
        this.label |= 0x80000000;
        // The first argument is null, so state flows back only through this object.
        return this.owner.resumeData(null, this);
    }
}
