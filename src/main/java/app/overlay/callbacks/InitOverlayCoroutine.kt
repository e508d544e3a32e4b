/*
 * Builds the activity's AppLockIncorrectHandler and wires a new OverlayActionHandler's
 * handleAlertAction in as its result callback.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import app.lock.AppLockIncorrectHandler

internal suspend fun OverlayActivity.initOverlay() {
    overlayConfig = AppLockIncorrectHandler(
        dismissListener, this, settingsDataManager, themeDataManager, packageName,
        OverlayActionHandler(this)::handleAlertAction,
    )
}
