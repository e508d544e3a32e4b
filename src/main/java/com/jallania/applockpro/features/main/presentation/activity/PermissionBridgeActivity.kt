/*
 * Acts as a touch-through bridge that checks one permission, chosen by the integer "TAG" extra,
 * and then either closes or opens the matching system settings screen. onCreate starts the
 * ViewModel check for tag 100 (overlay) or 200 (usage access). Any other value, including a
 * missing extra, starts no check. Two collectors on the ViewModel's granted flows decide the
 * outcome: true finishes the activity, and false launches the settings intent. The result from
 * that screen goes back to the ViewModel through onOverlayResult or onUsageResult.
 */
package com.jallania.applockpro.features.main.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import app.permission.PermissionBridgeViewModel

@AndroidEntryPoint
class PermissionBridgeActivity : Hilt_PermissionBridgeActivity() {

    /**
     * Assigned in onCreate. The result callbacks and onDestroy read it, so they depend on onCreate
     * having run first.
     */
    lateinit var viewModel: PermissionBridgeViewModel

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Registered as a field initializer, which runs before the activity is started, as
     * registerForActivityResult requires.
     */
    val overlayResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onOverlayResult()
        }

    val usageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onUsageResult()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = AnalyticsLogger.getInstance()
        // Throws IllegalStateException when no logger instance exists, so onCreate stops here
        // instead of logging nothing.
        checkNotNull(logger)
        AnalyticsLogger.log("PermissionBridgeActivity", "onCreate")
        // NOT_TOUCHABLE keeps this window from taking touches, and NOT_TOUCH_MODAL lets events
        // outside it pass through, so the screen beneath stays usable while the bridge waits.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        )
        viewModel = ViewModelProvider(this)[PermissionBridgeViewModel::class.java]
        PreventDismissHelper.mainPreventDismiss = true
        // Defaults to 0, which equals NO_TAG and matches no branch below, so no check is started.
        val tag = intent.getIntExtra("TAG", 0)
        checkNotNull(logger)
        AnalyticsLogger.log("PermissionBridgeViewModel", "handleIntentTag - $tag")
        when (tag) {
            // overlay permission request
            100 -> {
                checkNotNull(logger)
                AnalyticsLogger.log("PermissionBridgeViewModel", "checkOverlayPermission")
                viewModel.viewModelScope.launch {
                    viewModel.checkOverlayPermission()
                }
            }

            // usage access permission request
            200 -> {
                checkNotNull(logger)
                AnalyticsLogger.log("PermissionBridgeViewModel", "checkUsagePermission")
                viewModel.viewModelScope.launch {
                    viewModel.checkUsagePermission()
                }
            }
        }

        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        // Each false emission launches the settings screen again.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.overlayPermissionGranted.collect { granted ->
                if (granted) {
                    finish()
                } else {
                    // go settings
                    overlayResultLauncher.launch(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName"),
                        ),
                    )
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.usagePermissionGranted.collect { granted ->
                if (granted) {
                    finish()
                } else {
                    // go settings
                    usageResultLauncher.launch(
                        Intent(
                            Settings.ACTION_USAGE_ACCESS_SETTINGS,
                            Uri.parse("package:$packageName"),
                        ),
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        checkNotNull(AnalyticsLogger.getInstance())
        AnalyticsLogger.log("PermissionBridgeActivity", "onDestroy")
        viewModel.release()
    }

    companion object {
        const val NO_TAG = 0
    }
}
