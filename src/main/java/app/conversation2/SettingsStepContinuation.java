/*
 * Keeps a ConversationState local of ConversationViewModel.applySettingsStep across suspension.
 * Resuming saves the value, flags the sign bit of label and calls applySettingsStep again with two
 * nulls and this object.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ConversationViewModel.applySettingsStep.
public final class SettingsStepContinuation extends ContinuationImpl {
    /**
     * Holds a ConversationState despite its name.
     */
    public ConversationState conversationId;
    public Object result;
    public int label;
    public final ConversationViewModel repositoryOwner;

    public SettingsStepContinuation(ConversationViewModel conversationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repositoryOwner = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repositoryOwner.applySettingsStep(null, null, this);
    }
}
