/*
 * Suspend lambda with one argument that never suspends and returns the fixed string literal
 * "2.35.0" on each path.
 */
package headerconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SdkVersionProvider extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Runs the body on a new copy from create, ignores what it returns and returns the literal
     * directly.
     */
    @Override
    public final Object invoke(Object obj) {
        ((SdkVersionProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "2.35.0";
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 counts the continuation, the only argument passed to invoke.
        return new SdkVersionProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the literal is returned.
        ResultKt.throwOnFailure(obj);
        return "2.35.0";
    }

    public SdkVersionProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
