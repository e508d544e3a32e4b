/*
 * Saved state for resuming ConversationListFragment.collectUpdates. Each resumption stores the
 * incoming value in result and calls back into that static method.
 */
package app.presentation;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationListContinuation extends ContinuationImpl {
    public int label;
    public final ConversationListFragment fragment;

    public Object result;
    public ConversationListContinuation(ConversationListFragment fragment2, Continuation owner) {
        super(owner);
        this.fragment = fragment2;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label changes. The fragment is the only argument passed besides this
        // object.
        this.label |= 0x80000000;
        // The return value of collectUpdates is passed back to the caller on resumption.
        return ConversationListFragment.collectUpdates(this.fragment, this);
    }
}
