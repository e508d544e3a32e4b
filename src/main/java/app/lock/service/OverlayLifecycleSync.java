package app.lock.service;

import app.applock.overlay.LockOverlayController;
import app.applock.overlay.UnlockAnimationCoroutine;

import Ol.D_2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleService;

import com.jallania.applockpro.features.service.AppLockService;

import rm.E_2;
import rm.P_2;

/**
 * Starts the unlock animation in the lifecycle scope of the overlay's service.
 */
public final class OverlayLifecycleSync extends Vl.i_2 implements dm.g_2 {
    public final AppLockService $service;

    public OverlayLifecycleSync(AppLockService appLockService, Tl.c_2 continuation2) {
        super(2, continuation2);
        this.$service = appLockService;
    }

    @Override
    public final Tl.c_2 create(Object obj, Tl.c_2 completion) {
        return new OverlayLifecycleSync(this.$service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayLifecycleSync) create((D_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        LockOverlayController overlayController = this.$service.getLockOverlayController();
        LifecycleService lifecycleOwner = overlayController.lifecycleService;
        // With no lifecycle service attached the animation is skipped without error.
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            ym.e_2 dispatcher = P_2.a;
            // Tying the job to that lifecycle cancels it when the overlay's service is destroyed.
            E_2.K(lifecycleScope, ym.d_2.e, null, new UnlockAnimationCoroutine(overlayController, (Tl.c_2) null), 2);
        }
        return D_2.a;
    }
}
