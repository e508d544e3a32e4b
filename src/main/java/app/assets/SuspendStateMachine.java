/*
 * Continuation that holds the resume state for AnimationCache.loadAnimation: the resumed result,
 * an int slot and the label. invokeSuspend records the result, flags the label and calls
 * loadAnimation again with itself as the continuation.
 */
package app.assets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;

public final class SuspendStateMachine extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as resumed
        this.label |= -2147483648;
        LinkedHashMap cache = AnimationCache.cache;
        return AnimationCache.loadAnimation(null, 0, this);
    }
}
