/*
 * Saved state for resuming ConversationsListViewModel.updateConversations. Each resumption records
 * the incoming value and re-enters that method on its owner.
 */
package app.presentation;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class FetchPageContinuation extends ContinuationImpl {
    public List L$0;
    public MutableStateFlow L$1;
    public Object L$2;
    public boolean Z$0;
    public int label;

    public final ConversationsListViewModel owner;

    public Object result;
    public FetchPageContinuation(ConversationsListViewModel conversationsListViewModel,
                                       Continuation owner) {

        super(owner);
        this.owner = conversationsListViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The list and flag arguments go in as null and false, so this object alone carries the
        // call's state.
        return this.owner.updateConversations(null, false, this);
    }
}
