package app.lock.coroutines;

import apps.AppsUiState;

import Ol.D_2;

import d0.F0_2;
import d0.J0_2;
import d0.Z_2;

import rm.C_2;
import rm.E_2;

import tooltip.TooltipState;

/**
 * Shows the lock tip once the app list is ready and then schedules its dismissal.
 */
public final class LockTipCoroutine extends Vl.i_2 implements dm.g_2 {
    public final dm.a_2 $addToLockedAppsList;
    public final Z_2 $addToLockedAppsList$delegate;
    public final C_2 $startMonitorService;
    public final AppsUiState $startMonitorService$delegate;
    public final TooltipState $updateShortcut$delegate;

    public LockTipCoroutine(AppsUiState appsUiState, TooltipState tooltipState, C_2 coroutineScope, Z_2 intState, dm.a_2 function0, Tl.c_2 continuation2) {
        this.$startMonitorService$delegate = appsUiState;
        this.$updateShortcut$delegate = tooltipState;
        this.$startMonitorService = coroutineScope;
        this.$addToLockedAppsList$delegate = intState;
        this.$addToLockedAppsList = function0;
        super(2, continuation2);
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 completion) {
        // The incoming scope argument is ignored; the copy keeps the captured scope and state.
        return new LockTipCoroutine(this.$startMonitorService$delegate, this.$updateShortcut$delegate, this.$startMonitorService, this.$addToLockedAppsList$delegate, this.$addToLockedAppsList, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LockTipCoroutine) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        // Show the lock tip only once the list is loaded, empty and the tip was not shown before
        if (!this.$startMonitorService$delegate.isLoading && ((F0_2) this.$addToLockedAppsList$delegate).i() == 0 && !this.$startMonitorService$delegate.isBalloonTipShown) {
            // The message is set before the tooltip is marked shown, so it never appears with
            // stale text.
            TooltipState tooltipState = this.$updateShortcut$delegate;
            tooltipState.getClass();
            ((J0_2) tooltipState.message).setValue("To lock an app, tap the lock icon next to it.");
            tooltipState.setShown(true);
            // Dismissal runs as its own job in the captured scope, and this coroutine returns
            // without waiting for it. Nothing here sets isBalloonTipShown, so each run that meets
            // the conditions shows the tip again.
            E_2.K(this.$startMonitorService, null, null, new DelayedDismiss(this.$addToLockedAppsList, (Tl.c_2) null), 3);
        }
        return D_2.a;
    }
}
