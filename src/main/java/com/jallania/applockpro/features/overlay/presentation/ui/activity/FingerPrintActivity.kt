/*
 * Hosts a biometric prompt in a transparent activity whose window lets touches pass through to the
 * windows behind. Starting and reporting authentication is done by extension functions from
 * app.overlay.callbacks. onCreate launches them on lifecycleScope, and so do the BiometricListener
 * callbacks. The active prompt is reached through the shared ActivityHelper.activePrompt. It is
 * cancelled and cleared in both onStop and onDestroy, and stopping also finishes the activity and
 * removes its task.
 */
package com.jallania.applockpro.features.overlay.presentation.ui.activity

import biometric.BiometricListener
import app.applock.overlay.EventCollector
import app.lock.service.ServiceStateHolder
import helpers.ActivityHelper
import navigation.BackPressCallback
import app.overlay.callbacks.checkFingerPrintBiometric
import app.overlay.callbacks.collectFingerPrintStarted
import app.overlay.callbacks.fingerPrintError
import app.overlay.callbacks.fingerPrintFailed
import app.overlay.callbacks.fingerPrintRetryError
import app.overlay.callbacks.fingerPrintSuccess
import app.overlay.callbacks.forwardFingerPrintState
import app.overlay.callbacks.observeFingerPrintCreated
import app.overlay.callbacks.resetFingerPrint
import app.overlay.callbacks.FingerPrintState
import logging.LoggerHolder
import androidx.biometric.BiometricPrompt.AuthenticationResult
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

@AndroidEntryPoint
class FingerPrintActivity : Hilt_FingerPrintActivity(), BiometricListener {

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var fingerPrintObservable: ServiceStateHolder
    /**
     * Counts failed matches for this instance and is never reset here. From the fourth failure on,
     * every further failure also triggers fingerPrintRetryError.
     */
    var failedAttempts = 0
    val backPressedCallback = BackPressCallback(this, 3)
    val timeoutCallback = EventCollector(this, 5)

    companion object {

        const val flagNone = 0

        // Suspends the caller until forwardFingerPrintState has run on the IO dispatcher.
        suspend fun runAuthentication(
            activity: com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity,
            state: FingerPrintState?
        ) {
            withContext(Dispatchers.IO) { activity.forwardFingerPrintState(state) }
        }

        // Lives in the companion because it works only on the global ActivityHelper reference. A
        // second call finds null, cancels nothing and only clears and logs.
        fun dismissBiometricPrompt() {
            // 1. Mevcut prompt'un biometric instance'ını al
            val biometricInstance = ActivityHelper.activePrompt
            if (biometricInstance != null) {
                // 2. BiometricFragment'i bul ve cancel et
                biometricInstance.cancelAuthentication()
            }

            // 3. Reference'ı temizle
            ActivityHelper.activePrompt = null
            val logger = LoggerHolder.logger
            logger.tag("FingerPrintActivity")
            logger.log()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception during window setup closes the activity and removes its task instead of
        // leaving a partly built window.
        try {
            // Request window feature for no title
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Transparent background
            window.apply {
                // A transparent background means only the prompt shows over whatever is behind.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Let touches pass through to the windows behind
                addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                statusBarColor = Color.TRANSPARENT
            }

            // No layout is inflated. An empty FrameLayout with the standard content id is the
            // whole view tree.
            setContentView(FrameLayout(this).apply {
                id = android.R.id.content
            })

            //handle back button press
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
            // These run as separate coroutines on lifecycleScope, so all three are cancelled when
            // the activity is destroyed.
            lifecycleScope.launch { this@FingerPrintActivity.observeFingerPrintCreated() }
            lifecycleScope.launch { this@FingerPrintActivity.collectFingerPrintStarted() }

            lifecycleScope.launch { this@FingerPrintActivity.checkFingerPrintBiometric() }

            System.currentTimeMillis()

        } catch (e: Exception) {
            finishAndRemoveTask()
        }
    }

    override fun onDestroy() {
        dismissBiometricPrompt()
        // Uses a standalone Main scope, not lifecycleScope, so this reset is not cancelled along
        // with the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch { this@FingerPrintActivity.resetFingerPrint() }
        super.onDestroy()
    }

    /**
     * The error message is not used; the error is only logged and reported.
     */
    override fun onBiometricAuthenticationError(errorMessage: String) {
        val logger = LoggerHolder.logger
        logger.tag("FingerPrintActivity")
        logger.debug("onBiometricAuthenticationError")
        lifecycleScope.launch { this@FingerPrintActivity.fingerPrintError() }
    }

    override fun onBiometricAuthenticationSuccess(result: AuthenticationResult) {
        lifecycleScope.launch { this@FingerPrintActivity.fingerPrintSuccess() }
    }

    /**
     * Every failure is reported first, and only then counted toward the retry threshold.
     */
    override fun onBiometricAuthenticationFailed() {
        lifecycleScope.launch { this@FingerPrintActivity.fingerPrintFailed() }
        failedAttempts++
        if (failedAttempts >= 4) {
            val logger = LoggerHolder.logger
            logger.tag("FingerPrintActivity")
            logger.debug("onBiometricAuthenticationFailed")
            lifecycleScope.launch { this@FingerPrintActivity.fingerPrintRetryError() }
        }
    }

    /**
     * Once the activity is no longer visible, it cancels the prompt and removes its task.
     * onDestroy then calls dismissBiometricPrompt again, which finds null.
     */
    override fun onStop() {
        super.onStop()
        val logger = LoggerHolder.logger
        logger.tag("FingerPrintActivity")
        logger.debug("onStop")
        dismissBiometricPrompt()
        finishAndRemoveTask()
    }
}
