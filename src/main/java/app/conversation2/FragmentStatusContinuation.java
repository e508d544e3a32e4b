/*
 * Saves the resume value for a suspended ConversationFragment.k call and re-enters that static
 * method with the stored fragment and this continuation.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

// Continuation state for the suspending ConversationFragment.k helper.
public final class FragmentStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationFragment fragment;

    public FragmentStatusContinuation(ConversationFragment conversationFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = conversationFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resume, while the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return ConversationFragment.k(this.fragment, this);
    }
}
