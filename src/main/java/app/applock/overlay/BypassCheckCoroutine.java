/*
 * Checks, as a one-shot suspend lambda, whether the receiver string of a TimeoutScope begins with
 * a fixed target prefix, and logs a debug line each time it runs. invoke builds a fresh copy bound
 * to the scope through create and runs its body at once. The body has no suspension point.
 */
package app.applock.overlay;

import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import app.lock.timeout.TimeoutScope;

public final class BypassCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String target;

    public BypassCheckCoroutine(String p1, Continuation completion) {
        super(2, completion);
        target = p1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BypassCheckCoroutine coroutine = new BypassCheckCoroutine(target, completion);
        // The scope passed to create is kept here and read back in invokeSuspend as the
        // TimeoutScope.
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TimeoutScope timeoutScope = (TimeoutScope) this.result;
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Timber.Forest logger = Timber.Forest;
        logger.tag("OverlayBypassGuard");
        logger.d("withTimeoutOrNull");
        // The match is case-sensitive because ignoreCase is false: a receiver of "com.example.app"
        // against the target "com.example" gives true, but "Com.example.app" gives false.
        return StringsKt.startsWith(timeoutScope.receiver, target, false);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((BypassCheckCoroutine) create((TimeoutScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }
}
