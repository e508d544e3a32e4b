package app.main.dispatch;

import app.analytics.AnalyticsLogger;

/**
 * Back handler for the permission screen.
 */
public final class NewPermissionBackCallback extends e.v_2 {
    public NewPermissionBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        AnalyticsLogger.instance.flush();
        AnalyticsLogger.log("NewPermissionFragment", "device backPressed");
    }
}
