/*
 * Keeps the locals of ConversationViewModel.activateItem across suspension. Resuming stores the
 * outcome and re-enters activateItem with this object.
 */
package app.conversation2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.conversation.model.Conversation2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ConversationViewModel.activateItem.
public final class ActiveItemContinuation extends ContinuationImpl {
    /**
     * Step counter for activateItem; its sign bit is set on each resume.
     */
    public int stateIndex;
    public boolean isActive;
    public Conversation2 item;
    public String token;
    public MutableStateFlow flow;
    public Object result;
    public ConversationState settings;
    public ItemOptions options;
    public Object input;
    public final ConversationViewModel repository;

    public ActiveItemContinuation(ConversationViewModel conversationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resumed value goes into input, not into result, which is a separate field.
        this.input = $result;
        this.stateIndex |= Integer.MIN_VALUE;
        return this.repository.activateItem(false, this);
    }
}
