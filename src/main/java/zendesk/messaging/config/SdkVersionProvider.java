/*
 * Supplies the SDK version string as a constant from a one-argument suspend function. The same
 * literal is also embedded in UserAgentProvider, so changing one without the other makes the two
 * values disagree.
 */
package zendesk.messaging.config;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SdkVersionProvider extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation) {
        return new SdkVersionProvider(1, continuation);
    }

    /**
     * Discards the fresh instance's result and returns the literal itself.
     */
    @Override
    public final Object invoke(Object obj) {
        ((SdkVersionProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return "0.16.0";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed Result argument throws here.
        kotlin.ResultKt.throwOnFailure(obj);
        return "0.16.0";
    }

    public SdkVersionProvider(int i, Continuation continuation) {
        super(i, continuation);
    }
}
