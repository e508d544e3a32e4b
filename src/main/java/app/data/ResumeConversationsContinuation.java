/*
 * Saved state for resuming ConversationsOwner.resumeConversations. Each resumption stores the
 * incoming value in result and re-enters that method on its owner.
 */
package app.data;

import app.conversation.model.Conversation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import conversations.ConversationsOwner;
import java.util.ArrayList;
import java.util.List;

public final class ResumeConversationsContinuation extends ContinuationImpl {
    public ConversationsContext L$0;
    public List L$1;
    public ArrayList L$2;
    public Conversation L$3;

    public int label;
    public final ConversationsOwner owner;

    public Object result;
    public ResumeConversationsContinuation(ConversationsOwner conversationsOwner,
                                    Continuation owner) {
        super(owner);
        this.owner = conversationsOwner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set here; its lower bits stay as they were.
        this.label |= 0x80000000;
        // Both data arguments are null, so all the state the method needs must come from this
        // object's fields.
        return this.owner.resumeConversations(null, null, this);
    }
}
