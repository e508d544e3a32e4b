/*
 * Suspension frame for ConversationResumer.resume that saves one untyped local and a Dispatcher,
 * plus the resumed value and a label. On resume it sets the top bit of label and re-enters resume
 * with a null argument and this frame.
 */
package app.conversation3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dispatch3.Dispatcher;

public final class ConversationResumeState extends ContinuationImpl {
    public Object L$0;
    public Dispatcher L$1;
    public Object result;
    public int label;
    public final ConversationResumer this$0;

    public ConversationResumeState(ConversationResumer conversationResumer, Continuation continuation2) {
        super(continuation2);
        this.this$0 = conversationResumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
