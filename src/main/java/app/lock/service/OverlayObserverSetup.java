package app.lock.service;

import Ol.D_2;

import androidx.lifecycle.LiveData;

import animation.AnimationSpeedHolder;

import app.albumdetail.FunctionObserver;

import app.appicon.AppIconHolder;

import com.jallania.applockpro.features.service.AppLockService;

import rm.C_2;

import tr.com.sytavex.common.utils.listener.ShowOverlayListener;

/**
 * Attaches the service's LiveData observers; L$0 holds the coroutine scope given to create().
 */
public final class OverlayObserverSetup extends Vl.i_2 implements dm.g_2 {
    public Object L$0;
    public final AppLockService service;

    public OverlayObserverSetup(AppLockService appLockService, Tl.c_2 continuation2) {
        super(2, continuation2);
        this.service = appLockService;
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 completion) {
        OverlayObserverSetup overlayObserverSetup = new OverlayObserverSetup(this.service, completion);
        // Keeping the scope lets the overlay handler launch work in it later.
        overlayObserverSetup.L$0 = obj;
        return overlayObserverSetup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayObserverSetup) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        C_2 $this$invokeSuspend_u24lambda_u2d2 = (C_2) this.L$0;
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        LiveData showOverlayValue = ShowOverlayListener.INSTANCE.getShowOverlayValue();
        AppLockService appLockService = this.service;
        OverlayEventHandler overlayEventHandler = new OverlayEventHandler(appLockService, $this$invokeSuspend_u24lambda_u2d2);
        // LiveData.observe must be called on the main thread, so this coroutine must run there.
        // Bound to the service lifecycle, these observers are removed when the service is
        // destroyed.
        showOverlayValue.observe(appLockService, new FunctionObserver(3, overlayEventHandler));
        LiveData labelLiveData$iv = AppIconHolder.labelLiveData;
        AppLockService appLockService2 = this.service;
        // The label and animation-speed handlers take tags 1 and 2 instead of the scope.
        OverlayEventHandler overlayEventHandler2 = new OverlayEventHandler(appLockService2, 1);
        labelLiveData$iv.observe(appLockService2, new FunctionObserver(3, overlayEventHandler2));
        LiveData animationSpeedLiveData = AnimationSpeedHolder.animationSpeedLiveData;
        AppLockService appLockService4 = this.service;
        OverlayEventHandler overlayEventHandler3 = new OverlayEventHandler(appLockService4, 2);
        animationSpeedLiveData.observe(appLockService4, new FunctionObserver(3, overlayEventHandler3));
        return D_2.a;
    }
}
