/*
 * Back-press callback that only flushes the analytics logger and records the press; while enabled,
 * it intercepts the system back action without navigating anywhere.
 */
package app.main.dispatch;

import app.analytics.AnalyticsLogger;
import androidx.activity.OnBackPressedCallback;

public final class NewPermissionBackCallback extends OnBackPressedCallback {
    public NewPermissionBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        AnalyticsLogger.instance.flush();
        AnalyticsLogger.log("NewPermissionFragment", "device backPressed");
    }
}
