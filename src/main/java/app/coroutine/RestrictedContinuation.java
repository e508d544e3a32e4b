/*
 * Base for continuations whose suspension is restricted to an empty coroutine context:
 * construction fails for a completion with any other context, and the context it reports is fixed.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(Continuation continuation2) {
        super(continuation2);
        // A null continuation is accepted; any other must carry exactly EmptyCoroutineContext.INSTANCE, compared by
        // identity.
        if (continuation2 != null && continuation2.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    /**
     * Returns the empty context without consulting the completion, so this holds even when the
     * constructor received null.
     */
    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
