package app.applock.overlay;

import android.content.Context;

import appsettings.RateUsPrompter;
import appsettings.RateUsSource;
import app.settings.listeners.RateUsDialog;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Shows the rate-us dialog from the lock screen. It completes with Unit without suspending.
 */
public final class ShowLockDialogCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LockOverlayController manager;

    public ShowLockDialogCoroutine(LockOverlayController p1, Tl.c_2 completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new ShowLockDialogCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(result);
        LockOverlayController lockOverlayController = this.manager;
        Context context = lockOverlayController.context;
        RateUsSource source = RateUsSource.LOCK_SCREEN_UNLOCK;
        SettingsDataManager settingsManager = lockOverlayController.settingsManager;
        AnalyticsFacade analyticsFacade = lockOverlayController.analyticsFacade;
        RateUsPrompter rateUsPrompter = lockOverlayController.rateUsPrompter;
        // Each run creates a new dialog from the controller's context, settings, analytics and
        // prompter, and keeps no reference to it.
        new RateUsDialog(context, settingsManager, analyticsFacade, rateUsPrompter).show();
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowLockDialogCoroutine coroutine = (ShowLockDialogCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
