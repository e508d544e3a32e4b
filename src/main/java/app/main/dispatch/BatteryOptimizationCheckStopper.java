/*
 * Coroutine body that ends the fragment's periodic battery-optimization check: it flushes the
 * analytics logger, logs the stop, cancels the fragment's batteryCheckJob if one exists, sets
 * isBatteryCheckStopped and refreshes permissions. It has no suspension point, so one call runs it
 * from start to finish.
 */
package app.main.dispatch;

import app.analytics.AnalyticsLogger;

import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment;

import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BatteryOptimizationCheckStopper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewPermissionFragment fragment;

    public BatteryOptimizationCheckStopper(NewPermissionFragment fragment, Continuation continuation) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatteryOptimizationCheckStopper(fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance bound to the same fragment; the scope argument is
        // ignored.
        BatteryOptimizationCheckStopper stopper = (BatteryOptimizationCheckStopper) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stopper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NewPermissionFragment fragment = this.fragment;
        AnalyticsLogger.instance.flush();
        AnalyticsLogger.log("NewPermissionFragment", "checkBatteryOptimizationPeriodically - stop");
        Job job = fragment.batteryCheckJob;
        // With no job stored, cancelling is skipped, and the flag and refresh steps still run.
        if (job != null) {
            job.cancel(null);
        }
        // This is set before refreshPermissions, so the flag is already true when that call runs.
        fragment.isBatteryCheckStopped = true;
        fragment.refreshPermissions();
        return Unit.INSTANCE;
    }
}
