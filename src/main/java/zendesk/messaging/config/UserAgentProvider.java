/*
 * Builds a user agent string from the SDK version and the device's Android release, served by a
 * one-argument suspend function that completes immediately.
 */
package zendesk.messaging.config;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import android.os.Build;

import java.util.Arrays;

public final class UserAgentProvider extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation continuation) {
        return new UserAgentProvider(1, continuation);
    }

    /**
     * Returns the body's result, so the string is rebuilt on every call.
     */
    @Override
    public final Object invoke(Object obj) {
        return ((UserAgentProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The release comes from Build.VERSION.RELEASE at run time; on a device reporting "14",
        // the result ends in "Android/14 Variant/Messaging".
        return String.format("Zendesk-SDK/%s Android/%s Variant/Messaging",
                Arrays.copyOf(new Object[]{"0.16.0", Build.VERSION.RELEASE}, 2));
    }

    public UserAgentProvider(int i, Continuation continuation) {
        super(i, continuation);
    }
}
