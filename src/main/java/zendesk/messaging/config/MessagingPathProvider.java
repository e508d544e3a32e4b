/*
 * Supplies a fixed relative path segment, with no leading slash, as a one-argument suspend
 * function that completes without suspending. Each call returns the same string.
 */
package zendesk.messaging.config;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class MessagingPathProvider extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation) {
        return new MessagingPathProvider(1, continuation);
    }

    /**
     * Creates an instance for the continuation and runs it only for its check, returning the path
     * literal directly.
     */
    @Override
    public final Object invoke(Object obj) {
        ((MessagingPathProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "mobile/android/sdk/messaging";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result; the Unit argument from invoke passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        return "mobile/android/sdk/messaging";
    }

    public MessagingPathProvider(int i, Continuation continuation) {
        super(i, continuation);
    }
}
