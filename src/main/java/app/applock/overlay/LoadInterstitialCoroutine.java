/*
 * Asks the controller's ads holder to load the lock-screen interstitial, wrapped as a suspend
 * lambda so it can be launched in a coroutine scope. invoke makes a fresh instance with create and
 * runs the body once. The body has no suspension point, so invoke always returns Unit after the
 * load call returns.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadInterstitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockOverlayController manager;

    public LoadInterstitialCoroutine(LockOverlayController p1, Continuation completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // The scope receiver is not kept, because each run only needs the controller.
        return new LoadInterstitialCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any loading is requested.
        ResultKt.throwOnFailure(objectResult);
        this.manager.getAdsHolder().loadLockScreenInterstitial();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        LoadInterstitialCoroutine coroutine = (LoadInterstitialCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
