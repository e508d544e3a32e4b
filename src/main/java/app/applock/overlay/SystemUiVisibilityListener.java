package app.applock.overlay;

import android.view.View;

import app.blocker.ZalveTroManager;
import app.home.ui.LockScreenOverlayView;

/**
 * One listener for two targets: variant 0 holds a LockScreenOverlayView, any other value an
 * ZalveTroManager. The cast must match the variant.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final int variant;
    public final Object target;

    public SystemUiVisibilityListener(Object p1, int i) {
        variant = i;
        target = p1;
    }

    // Re-applies the immersive full-screen flags whenever the system bars change.
    @Override
    public final void onSystemUiVisibilityChange(int p1) {
        switch (variant) {
            case 0:
                ((LockScreenOverlayView) target).setSystemUiVisibility(5895);
                return;
            default:
                {
                    View view = ((ZalveTroManager) target).getBlockerView();
                    // The blocker view can be absent, and then the change is ignored.
                    if (view != null) {
                        view.setSystemUiVisibility(5895);
                    }
                    return;
                }
        }
    }
}
