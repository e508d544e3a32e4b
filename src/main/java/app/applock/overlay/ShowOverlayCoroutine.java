package app.applock.overlay;

import android.os.Build;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.v_2;

import app.home.ui.LockScreenOverlayView;
import app.window.WindowLayoutHelper;

import rm.P_2;

public final class ShowOverlayCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LockOverlayController manager;

    public ShowOverlayCoroutine(LockOverlayController p1, Tl.c_2 completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new ShowOverlayCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(result);
        int sdkInt = Build.VERSION.SDK_INT;
        // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_PHONE before
        int i = sdkInt >= 26 ? 2038 : 2002;
        // Full-screen window (match parent both ways) with a translucent pixel format.
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(-1, -1, i, 4457216, -3);
        // Cutout handling needs API 28 or later, so older versions skip it.
        if (sdkInt >= 28) {
            WindowLayoutHelper.applyCutoutMode(layoutParams2);
        }
        layoutParams2.screenOrientation = 12;
        LockOverlayController lockOverlayController = this.manager;
        // The params are stored before prepareOverlay runs, so they are already set when it is
        // called.
        lockOverlayController.overlayLayoutParams = layoutParams2;
        LockScreenOverlayView lockScreenOverlayView = new LockScreenOverlayView(lockOverlayController.context);
        lockOverlayController.prepareOverlay();
        lockScreenOverlayView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(lockScreenOverlayView, 0));
        // overlayView is assigned only after its visibility listener is attached.
        lockOverlayController.overlayView = lockScreenOverlayView;
        LifecycleOwner lifecycleOwner = lockOverlayController.lifecycleOwner;
        // Without a lifecycle owner, the unlock animation coroutine is never launched.
        if (lifecycleOwner != null) {
            v_2 lifecycleScope = d0_2.g(lifecycleOwner);
            ym.e_2 dispatcher = P_2.a;
            rm.E_2.K(lifecycleScope, ym.d_2.e, null, new UnlockAnimationCoroutine(lockOverlayController, null), 2);
        }
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowOverlayCoroutine coroutine = (ShowOverlayCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
