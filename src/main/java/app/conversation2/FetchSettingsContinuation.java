/*
 * Keeps a ConversationState local of ConversationViewModel.fetchSettings across suspension. When
 * resumed, it flags the sign bit of label and re-enters fetchSettings with null for both arguments
 * and this object.
 */
package app.conversation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ConversationViewModel.fetchSettings.
public final class FetchSettingsContinuation extends ContinuationImpl {
    /**
     * Holds a ConversationState despite its name.
     */
    public ConversationState conversationId;
    public Object result;
    public int label;
    public final ConversationViewModel this$0;

    public FetchSettingsContinuation(ConversationViewModel conversationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSettings(null, null, this);
    }
}
