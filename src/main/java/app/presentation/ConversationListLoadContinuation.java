/*
 * Saved state for resuming ConversationListFragment.loadScreen. It re-enters that method with the
 * same fragment each time it is resumed.
 */
package app.presentation;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationListLoadContinuation extends ContinuationImpl {

    public int label;
    public final ConversationListFragment fragment;

    public Object result;
    public ConversationListLoadContinuation(ConversationListFragment fragment2, Continuation owner) {
        super(owner);
        this.fragment = fragment2;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only label's top bit changes here, and result keeps the value the coroutine was resumed
        // with.
        this.label |= 0x80000000;
        return ConversationListFragment.loadScreen(this.fragment, this);
    }
}
