/*
 * Removes the controller's overlay view from the window manager, as a suspend lambda run once per
 * invoke. The view is only removed when it exists and is attached to a window. Any exception from
 * removeView is swallowed, so a call with no overlay shown does nothing and a failed removal is
 * silent.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;
import android.view.WindowManager;

public final class RemoveOverlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockOverlayController manager;

    public RemoveOverlayCoroutine(LockOverlayController p1, Continuation completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new RemoveOverlayCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object objectResult) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objectResult);
        LockOverlayController lockOverlayController = this.manager;
        View view = lockOverlayController.getOverlayView();
        // The attachment check avoids calling removeView on a view that was never added or is
        // already gone, which WindowManager rejects with an exception.
        if (view != null && view.isAttachedToWindow()) {
            try {
                // The view is read from the controller again here instead of using the local.
                lockOverlayController.getWindowManager().removeView(lockOverlayController.getOverlayView());
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        RemoveOverlayCoroutine coroutine = (RemoveOverlayCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
