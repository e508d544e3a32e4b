/*
 * A non-cancelable overlay dialog, themed by the dark-mode setting, showing the app icon and a
 * build label. A timer on the main thread calls `onDismiss` and then closes the dialog. Dismissing
 * cancels the dialog's coroutine scope.
 */
package tr.com.sytavex.common.ads.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.common.R
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.databinding.DialogAdIsShowingBinding
import tr.com.sytavex.common.extension.createContextWithNightMode
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.utils.SetClassPackage

/**
 * Dialog shown while an ad is being displayed.
 *
 * Dismisses itself after 1 second; its coroutine scope is cancelled on dismiss.
 */
class AdIsShowingDialog(
    context: Context,
    val settingsDataManager: SettingsDataManager,
    private val onDismiss: () -> Unit,
) : Dialog(
    context.createContextWithNightMode(settingsDataManager.isDarkModeEnable),
    R.style.AdIsShowing_Dialog,
) {

    /**
     * Null until `onCreate` inflates the layout; later accesses rely on that with `!!`.
     */
    private var binding: DialogAdIsShowingBinding? = null
    /**
     * The Main dispatcher keeps the timer's dismiss on the UI thread. `SupervisorJob` lets
     * `dismiss` cancel the scope as one unit.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun setConfig() {
        // From API 26 the overlay window type is used; older releases fall back to the deprecated
        // phone type.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            @Suppress("DEPRECATION")
            window?.setType(WindowManager.LayoutParams.TYPE_PHONE)
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // `requestFeature` must precede `setContentView`, which is why `onCreate` calls
        // `setConfig` first.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.drawable.dialog_fragment_bg)
    }

    /**
     * Cancelling after `super.dismiss` stops a pending timer when the dialog is closed early;
     * `onDismiss` is then never invoked.
     */
    override fun dismiss() {
        super.dismiss()
        mainScope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setConfig()
        binding = DialogAdIsShowingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Show title
        binding!!.tipsTitle.visible()

        // Load app icon
        runCatching {
            // Any failure looking up the icon is swallowed, leaving the layout's default image.
            binding!!.imgAppLock.setImageDrawable(
                context.packageManager.getApplicationIcon(context.packageName)
            )
        }
        binding!!.txtAppLock.text =
            if (SetClassPackage.isApplockPro()) "AppLock Pro" else "AppLock Lite"

        // Auto-dismiss after 1 second
        mainScope.launch {
            // `onDismiss` runs before `dismiss`, so the caller is notified while the dialog is
            // still showing.
            delay(1000)
            onDismiss()
            dismiss()
        }
    }
}
