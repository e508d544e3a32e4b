/*
 * Applies the current screen configuration to the overlay's ad and icon views. It reads the
 * overlay's ScreenConfigManager, takes its ScreenConfig and premium flag, and sets the visibility
 * of the banner container, the top, middle, MREC and bottom banners, and the lock icon. Each view
 * is fetched from the binding and skipped if null, so a layout without one of these views does not
 * fail here. invoke returns the body's value, which tells callers whether a manager was present.
 */
package app.home.ui;

import app.lock.ScreenConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import viewutil.ViewExtensions;

import android.view.View;
import android.widget.FrameLayout;

import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager;

public final class UpdateVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockScreenOverlayView this$0;

    public UpdateVisibilityCoroutine(LockScreenOverlayView lockScreenOverlayView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lockScreenOverlayView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateVisibilityCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateVisibilityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Stays null when there is no ScreenConfigManager, so the coroutine result is null in that
        // case and Unit otherwise, even when the manager has no ScreenConfig yet.
        Unit unit = null;
        LockScreenOverlayView lockScreenOverlayView = this.this$0;
        ScreenConfigManager screenConfigManager = lockScreenOverlayView.screenConfigManager;
        if (screenConfigManager != null) {
            View top_banner = LockScreenOverlayView.bindingOf(lockScreenOverlayView).topBanner;
            View middle_banner = LockScreenOverlayView.bindingOf(lockScreenOverlayView).middleBanner;
            View mrec_view = LockScreenOverlayView.bindingOf(lockScreenOverlayView).mrecView;
            View bottom_banner = LockScreenOverlayView.bindingOf(lockScreenOverlayView).bottomBanner;
            View lock_icon = LockScreenOverlayView.bindingOf(lockScreenOverlayView).lockIcon;
            FrameLayout banner_container = LockScreenOverlayView.bindingOf(lockScreenOverlayView).bannerContainer;
            ScreenConfig screenConfig = screenConfigManager.screenConfig;
            if (screenConfig != null) {
                boolean premium = screenConfigManager.premiumManager.getPremium();
                boolean showMrec = screenConfig.showMrec;
                // The banner container follows the inverse of showMrec: hidden when it is true and
                // shown when it is false, whatever the premium flag.
                if (showMrec) {
                    if (banner_container != null) {
                        ViewExtensions.hideView(banner_container);
                    }
                } else if (banner_container != null) {
                    ViewExtensions.showView(banner_container);
                }
                if (top_banner != null) {
                    // Each banner's visibility comes from
                    // ScreenConfigManager.computeVisibilityFlag, which takes the premium flag and
                    // that banner's own config switch.
                    top_banner.setVisibility(ScreenConfigManager.computeVisibilityFlag(premium, screenConfig.showTopBanner));
                }
                if (middle_banner != null) {
                    middle_banner.setVisibility(ScreenConfigManager.computeVisibilityFlag(premium, screenConfig.showMiddleBanner));
                }
                if (mrec_view != null) {
                    // The MREC view uses the same showMrec value that decided the container above.
                    mrec_view.setVisibility(ScreenConfigManager.computeVisibilityFlag(premium, showMrec));
                }
                if (bottom_banner != null) {
                    bottom_banner.setVisibility(ScreenConfigManager.computeVisibilityFlag(premium, screenConfig.showBottomBanner));
                }
                if (lock_icon != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the lock icon shows only for
                    // premium users and takes no layout space otherwise.
                    lock_icon.setVisibility(premium ? 0 : 8);
                }
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
