/*
 * Shows the lock-screen premium promo dialog, built from the controller's context, settings data
 * manager and premium promo manager. invoke makes a fresh instance through create and runs the
 * body once. The body has no suspension point and returns Unit after show() returns.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lockscreen.promo.LockScreenPromoDialog;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockOverlayController manager;

    public ShowDialogCoroutine(LockOverlayController p1, Continuation completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new ShowDialogCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast if resumed with a failure result, before the controller is touched.
        ResultKt.throwOnFailure(result);
        LockOverlayController manager;
        // A new dialog is built on every run, so each launch shows its own dialog instance.
        new LockScreenPromoDialog((manager = this.manager).getContext(), manager.getSettingsDataManager(), manager.getLockScreenPremiumPromoManager()).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowDialogCoroutine coroutine = (ShowDialogCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
