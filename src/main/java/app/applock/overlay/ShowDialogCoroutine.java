package app.applock.overlay;

import lockscreen.promo.LockScreenPromoDialog;

/**
 * Shows the lock-screen premium promo dialog using the controller's context and settings.
 */
public final class ShowDialogCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LockOverlayController manager;

    public ShowDialogCoroutine(LockOverlayController p1, Tl.c_2 completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new ShowDialogCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(result);
        LockOverlayController manager;
        // A fresh dialog is built on every run, and nothing keeps a reference to it afterwards.
        new LockScreenPromoDialog((manager = this.manager).context, manager.settingsManager, manager.lockScreenPremiumPromoManager).show();
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowDialogCoroutine coroutine = (ShowDialogCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
