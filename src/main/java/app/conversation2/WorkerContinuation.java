/*
 * Keeps the ChatState event and id of a suspended EventCollector.handleConversationEvent call. On
 * resume it stores the value, sets the sign bit of label and re-enters handleConversationEvent
 * with a null event and this continuation.
 */
package app.conversation2;

import app.applock.overlay.EventCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for EventCollector.handleConversationEvent.
public final class WorkerContinuation extends ContinuationImpl {
    public ChatState event;
    public String id;
    public Object result;
    public int label;
    public final EventCollector this$0;

    public WorkerContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleConversationEvent(null, this);
    }
}
