/*
 * Shows the rate-us dialog, built from the controller's context, settings data manager, analytics
 * facade and rate-us prompter. It runs as a suspend lambda that invoke executes once on a fresh
 * instance from create. The body has no suspension point and returns Unit after show() returns.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import appsettings.RateUsPrompter;
import appsettings.RateUsSource;
import app.settings.listeners.RateUsDialog;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class ShowLockDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockOverlayController manager;

    public ShowLockDialogCoroutine(LockOverlayController p1, Continuation completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Only the controller is carried into the new instance; the scope receiver is dropped.
        return new ShowLockDialogCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any of the controller's getters are called.
        ResultKt.throwOnFailure(result);
        LockOverlayController lockOverlayController = this.manager;
        Context context = lockOverlayController.getContext();
        RateUsSource source = RateUsSource.LOCK_SCREEN_UNLOCK;
        SettingsDataManager settingsManager = lockOverlayController.getSettingsDataManager();
        AnalyticsFacade analyticsFacade = lockOverlayController.getAnalyticsFacade();
        RateUsPrompter rateUsPrompter = lockOverlayController.getRateUsDialogDisplayHandler();
        // A new RateUsDialog is built on each run, so each launch shows its own dialog. All four
        // constructor arguments come from the controller's getters read just above.
        new RateUsDialog(context, settingsManager, analyticsFacade, rateUsPrompter).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowLockDialogCoroutine coroutine = (ShowLockDialogCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
