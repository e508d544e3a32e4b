/*
 * Builds a full-screen overlay window for the lock screen and installs a fresh
 * LockScreenOverlayView on the controller in place of any earlier one. The window params are
 * chosen by API level and stored on the controller. Then the old overlay is removed, and the new
 * view is set together with a listener that re-applies immersive flags. When the controller has a
 * lifecycle owner, two IO-dispatcher coroutines follow in that owner's lifecycle scope: the unlock
 * animation and the interstitial load.
 */
package app.applock.overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.os.Build;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.home.ui.LockScreenOverlayView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ShowOverlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockOverlayController manager;

    public ShowOverlayCoroutine(LockOverlayController p1, Continuation completion) {
        super(2, completion);
        manager = p1;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new ShowOverlayCoroutine(this.manager, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int sdkInt = Build.VERSION.SDK_INT;
        // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_PHONE before
        int i = sdkInt >= 26 ? 2038 : 2002;
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(-1, -1, i, 4457216, -3);
        // Short-edges cutout mode needs API 28, so on older devices the cutout setting keeps its
        // default.
        if (sdkInt >= 28) {
            layoutParams2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        layoutParams2.screenOrientation = 12;
        LockOverlayController lockOverlayController = this.manager;
        // The params are stored before the old overlay is removed.
        lockOverlayController.setOverlayLayoutParams(layoutParams2);
        LockScreenOverlayView lockScreenOverlayView = new LockScreenOverlayView(lockOverlayController.getContext());
        // This is called before setOverlayView, while the controller still holds the previous
        // view.
        lockOverlayController.removeOverlay();
        lockScreenOverlayView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(lockScreenOverlayView, 0));
        lockOverlayController.setOverlayView(lockScreenOverlayView);
        LifecycleOwner lifecycleOwner = lockOverlayController.getLifecycleOwner();
        // Without a lifecycle owner the new view is still stored, but neither the animation nor
        // the interstitial load is launched.
        if (lifecycleOwner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Both jobs run in the owner's lifecycle scope, so they are cancelled when that owner
            // is destroyed.
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockAnimationCoroutine(lockOverlayController, null));
            // The lock-screen interstitial loads with each new overlay (decideAdAction refreshes it to load one).
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadInterstitialCoroutine(lockOverlayController, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShowOverlayCoroutine coroutine = (ShowOverlayCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
