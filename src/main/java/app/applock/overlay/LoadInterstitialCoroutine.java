package app.applock.overlay;

/**
 * Starts loading the lock-screen interstitial through the controller's ads holder. It completes
 * with Unit without suspending.
 */
public final class LoadInterstitialCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LockOverlayController manager;

    public LoadInterstitialCoroutine(LockOverlayController p1, Tl.c_2 completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new LoadInterstitialCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(objectResult);
        this.manager.adsHolder.loadLockScreenInterstitial();
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The body runs at once and invoke returns Unit whatever the body produced.
        LoadInterstitialCoroutine coroutine = (LoadInterstitialCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
