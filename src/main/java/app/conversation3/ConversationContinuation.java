/*
 * Suspension frame for ConversationLoader.load, holding two saved locals, the resumed value and a
 * label. Resuming stores the value, sets the top bit of label and re-enters load with null
 * arguments and this frame, so load must read its state from here.
 */
package app.conversation3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.DataResult;
import app.messaging.conversation.ConversationLoader;

public final class ConversationContinuation extends ContinuationImpl {
    public Object L$0;
    public DataResult L$1;
    public Object result;
    public int label;
    public final ConversationLoader this$0;

    public ConversationContinuation(ConversationLoader conversationLoader, Continuation continuation2) {
        super(continuation2);
        this.this$0 = conversationLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, null, this);
    }
}
