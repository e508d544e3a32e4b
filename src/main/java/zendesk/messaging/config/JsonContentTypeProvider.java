/*
 * Returns the JSON media type as a constant from a one-argument suspend function with no
 * suspension point. Callers holding a Function1 over a continuation receive the string at once.
 */
package zendesk.messaging.config;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class JsonContentTypeProvider extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation) {
        return new JsonContentTypeProvider(1, continuation);
    }

    /**
     * Builds a new instance for the continuation, runs its body, then returns the same literal
     * itself rather than that body's result.
     */
    @Override
    public final Object invoke(Object obj) {
        ((JsonContentTypeProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "application/json";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only if obj holds a failure; the Unit passed by invoke never does.
        kotlin.ResultKt.throwOnFailure(obj);
        return "application/json";
    }

    public JsonContentTypeProvider(int i, Continuation continuation) {
        super(i, continuation);
    }
}
