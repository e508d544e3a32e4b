/*
 * Suspension frame for PostbackManager.poll that keeps only the resumed value and a label.
 * Resuming sets the top bit of label and calls the static poll with the manager, a null argument
 * and this frame.
 */
package app.routing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoutingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PostbackManager this$0;

    public RoutingContinuation(PostbackManager postbackManager, Continuation continuation2) {
        super(continuation2);
        this.this$0 = postbackManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PostbackManager.poll(this.this$0, null, this);
    }
}
