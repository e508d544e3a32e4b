/*
 * Suspend lambda with one argument that never suspends and whose every path yields the literal
 * "application/json".
 */
package headerconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class JsonAcceptProvider extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Builds a fresh copy bound to the given continuation and runs its body. It then drops that
     * result and returns the same literal directly.
     */
    @Override
    public final Object invoke(Object obj) {
        ((JsonAcceptProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "application/json";
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 counts the continuation as the single parameter of Function1.invoke.
        return new JsonAcceptProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, throwOnFailure rethrows it before the literal is
        // returned.
        ResultKt.throwOnFailure(obj);
        return "application/json";
    }

    public JsonAcceptProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
