package app.main.dispatch;

import Ol.D_2;

import app.analytics.AnalyticsLogger;

import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment;

import rm.C_2;
import rm.v0_2;

/**
 * Coroutine body that stops the periodic battery optimization check and then refreshes the
 * permission list.
 */
public final class BatteryOptimizationCheckStopper extends Vl.i_2 implements dm.g_2 {
    public final NewPermissionFragment fragment;

    public BatteryOptimizationCheckStopper(NewPermissionFragment fragment, Tl.c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 continuation) {
        return new BatteryOptimizationCheckStopper(fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance for this scope and runs it straight to completion.
        BatteryOptimizationCheckStopper stopper = (BatteryOptimizationCheckStopper) create((C_2) coroutineScope, (Tl.c_2) continuation);
        D_2 unit = D_2.a;
        stopper.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        NewPermissionFragment fragment = this.fragment;
        AnalyticsLogger.instance.flush();
        AnalyticsLogger.log("NewPermissionFragment", "checkBatteryOptimizationPeriodically - stop");
        v0_2 job = fragment.batteryCheckJob;
        // The job is null if the periodic check was never started.
        if (job != null) {
            job.c(null);
        }
        // This is set before the refresh, so refreshPermissions already sees the check as stopped.
        fragment.isBatteryCheckStopped = true;
        fragment.refreshPermissions();
        return D_2.a;
    }
}
