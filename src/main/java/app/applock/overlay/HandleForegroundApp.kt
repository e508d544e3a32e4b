/*
 * Reacts to a package in the foreground. When isXiaomiAndTecno() is true, or the package is not
 * the system settings app, it shows a FakeAppIconDialog if overlay permission is granted and no
 * dialog is already showing. Otherwise it launches FakeCrashMessageActivity with the package as
 * the "app" extra.
 */
package app.applock.overlay

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import app.settings.listeners.FakeAppIconDialog
import com.jallania.applockpro.features.settings.presentation.activity.FakeCrashMessageActivity
import tr.com.sytavex.common.extension.isXiaomiAndTecno

class HandleForegroundApp(
    private val owner: LockOverlayController,
    private val foregroundPackage: String,
) {
    fun execute() {
        if (isXiaomiAndTecno() || foregroundPackage != "com.android.settings") {
            // The != true test also covers a null handler, so the first call can show a dialog,
            // and later calls skip while one is visible.
            if (owner.foregroundHandler?.isShowing != true) {
                var canDrawOverlays = false
                // A throw from the permission check is swallowed and counts as no permission, so
                // no dialog appears.
                try {
                    canDrawOverlays = Settings.canDrawOverlays(owner.context)
                } catch (e: Exception) {
                }
                if (canDrawOverlays) {
                    // The new dialog is stored so that the next call's isShowing check can see it.
                    owner.foregroundHandler =
                        FakeAppIconDialog(
                            owner.context,
                            owner.settingsDataManager,
                            foregroundPackage,
                        ).also { it.show() }
                }
            }
        } else {
            // The intent names an explicit component, so that class is started directly.
            owner.context
                .startActivity(
                    Intent("android.intent.action.MAIN")
                        .setFlags(268435456)
                        .putExtra("app", foregroundPackage)
                        .setComponent(
                            ComponentName("com.torlelix.applocker", FakeCrashMessageActivity::class.java.name),
                        ),
                )
        }
    }
}
