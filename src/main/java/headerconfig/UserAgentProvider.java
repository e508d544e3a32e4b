/*
 * Suspend lambda that never suspends and builds a user-agent string from the fixed version literal
 * "2.35.0" and the device's Android release.
 */
package headerconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import android.os.Build;

import java.util.Arrays;

public final class UserAgentProvider extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        // Returns what the body computes on a fresh copy, so the device release is read each time
        // invoke is called.
        return ((UserAgentProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 is the continuation, Function1's only argument.
        return new UserAgentProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The two %s slots take the version literal and Build.VERSION.RELEASE in that order, e.g.
        // a release of "14" gives ".../2.35.0 Android/14 Variant/Messaging". String.format uses
        // the default locale.
        return String.format("Zendesk-SDK/%s Android/%s Variant/Messaging", Arrays.copyOf(new Object[]{"2.35.0", Build.VERSION.RELEASE}, 2));
    }

    public UserAgentProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
