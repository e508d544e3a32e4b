/*
 * Keeps the locals of ConversationViewModel.invokeOperation across suspension, among them a
 * conversation id, a MutableStateFlow and a double. invokeSuspend stores the resume value, flags
 * label and calls the static invokeOperation with the stored view model.
 */
package app.conversation2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ConversationViewModel.invokeOperation.
public final class InvokeContinuation extends ContinuationImpl {
    public String conversationId;
    public MutableStateFlow mutableStateFlow;
    /**
     * Typed Object, so code reading it must cast.
     */
    public Object conversationsList;
    public double doubleValue;
    public Object result;
    public int label;
    public final ConversationViewModel repository;

    public InvokeContinuation(ConversationViewModel conversationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ConversationViewModel.invokeOperation(this.repository, null, this);
    }
}
