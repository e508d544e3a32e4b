/*
 * Suspend lambda with one argument that never suspends and returns the fixed path string
 * "mobile/android/sdk/messaging" from every entry point.
 */
package headerconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class MessagingSdkPathProvider extends SuspendLambda implements Function1<Object, Object> {
    /**
     * A new copy from create runs the body, but its return value is ignored and the literal is
     * returned directly.
     */
    @Override
    public final Object invoke(Object obj) {
        ((MessagingSdkPathProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "mobile/android/sdk/messaging";
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 is the continuation, the only argument invoke receives.
        return new MessagingSdkPathProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in on resume is a failure, it is rethrown before any string is
        // returned.
        ResultKt.throwOnFailure(obj);
        return "mobile/android/sdk/messaging";
    }

    public MessagingSdkPathProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
