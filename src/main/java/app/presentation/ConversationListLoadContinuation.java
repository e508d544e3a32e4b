package app.presentation;

import app.coroutine.Continuation2;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;

/**
 * Holds the state for a suspended loadScreen call.
 */
public final class ConversationListLoadContinuation extends Continuation2 {

    public int label;
    public final ConversationListFragment fragment;

    public Object result;
    public ConversationListLoadContinuation(ConversationListFragment fragment2, Continuation2 owner) {
        super(owner);
        this.fragment = fragment2;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Unlike collectUpdates resumption, this returns the callee's result as it is.
        return ConversationListFragment.loadScreen(this.fragment, this);
    }
}
