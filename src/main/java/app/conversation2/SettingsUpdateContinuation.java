/*
 * Keeps the ConversationState that ConversationViewModel.saveSettings works on across suspension.
 * invokeSuspend records the resume value, sets the sign bit of label and re-enters saveSettings
 * with null arguments and this object.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ConversationViewModel.saveSettings.
public final class SettingsUpdateContinuation extends ContinuationImpl {
    public ConversationState settings;
    public Object result;
    public int label;
    public final ConversationViewModel repository;

    public SettingsUpdateContinuation(ConversationViewModel conversationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveSettings(null, null, this);
    }
}
