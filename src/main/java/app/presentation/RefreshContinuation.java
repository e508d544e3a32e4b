/*
 * Saved state for resuming the static ConversationsListViewModel.loadConversations. After
 * recording the resumed value, it re-enters that method with its owning view model.
 */
package app.presentation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public final ConversationsListViewModel owner;

    public Object result;
    public RefreshContinuation(ConversationsListViewModel conversationsListViewModel,
                        Continuation owner) {
        super(owner);
        this.owner = conversationsListViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's top bit leaves its lower bits untouched.
        this.label |= 0x80000000;
        return ConversationsListViewModel.loadConversations(this.owner, this);
    }
}
