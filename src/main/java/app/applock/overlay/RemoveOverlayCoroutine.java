package app.applock.overlay;

import android.view.View;
import android.view.WindowManager;

public final class RemoveOverlayCoroutine extends Vl.i_2 implements dm.g_2 {
    public final LockOverlayController manager;

    public RemoveOverlayCoroutine(LockOverlayController p1, Tl.c_2 completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Tl.c_2 create(Object receiver, Tl.c_2 completion) {
        return new RemoveOverlayCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        Ul.a_2 coroutine_SUSPENDED = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(objectResult);
        LockOverlayController lockOverlayController = this.manager;
        View view = lockOverlayController.overlayView;
        // WindowManager.removeView fails for a view that is not attached, so removal is attempted
        // only for an attached view.
        if (view != null && view.isAttachedToWindow()) {
            // Removal errors are swallowed, so a view detached in the meantime does not crash the
            // caller.
            try {
                ((WindowManager) lockOverlayController.lazyFirst.getValue()).removeView(lockOverlayController.overlayView);
            } catch (Exception unused) {
            }
        }
        return Ol.D_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        RemoveOverlayCoroutine coroutine = (RemoveOverlayCoroutine) create((rm.C_2) p0, (Tl.c_2) p1);
        Ol.D_2 unit = Ol.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
