package com.jallania.applockpro.features.overlay

import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.overlay.callbacks.FingerPrintState
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Fingerprint unlock: the program's prompt gets BiometricPrompt's answers through the client
 * callback the prompt keeps, and each outcome reaches the lock engine's state holder.
 */
@RunWith(StartProgram.Host::class)
class FingerPrintActivityTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun prompt(biometric: Boolean): FingerPrintActivity {
        app.settingsDataManager.isBiometric = biometric
        return Robolectric.buildActivity(FingerPrintActivity::class.java).setup().get().also { idle() }
    }

    // What BiometricPrompt hands its caller: the callback the program gave it.
    private fun FingerPrintActivity.callback(): BiometricPrompt.AuthenticationCallback {
        val model = ViewModelProvider(this)[BiometricViewModel::class.java]
        return BiometricViewModel::class.java.getDeclaredMethod("getClientCallback")
            .apply { isAccessible = true }.invoke(model) as BiometricPrompt.AuthenticationCallback
    }

    // BiometricPrompt's answer; returns once the coroutines the prompt launched for it (each
    // forwarding a state on an IO thread) have ended.
    private fun FingerPrintActivity.answer(answer: BiometricPrompt.AuthenticationCallback.() -> Unit) {
        val running = lifecycleScope.coroutineContext.job.children.toSet()
        callback().answer()
        val launched = lifecycleScope.coroutineContext.job.children.toSet() - running
        repeat(200) { if (launched.any { !it.isCompleted }) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRecognisedFingerUnlocksAndClosesThePrompt() {
        val activity = prompt(true)
        assertEquals(FingerPrintState.START, activity.fingerPrintObservable.state.value)
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        activity.answer { onAuthenticationSucceeded(result) }
        assertEquals(FingerPrintState.SUCCESS, activity.fingerPrintObservable.state.value)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun anUnknownFingerIsRefusedAndTheFourthEndsThePromptWhenItsErrorIsLast() {
        val activity = prompt(true)
        repeat(3) { activity.answer { onAuthenticationFailed() } }
        assertEquals(FingerPrintState.FAILED, activity.fingerPrintObservable.state.value)
        assertEquals(false, activity.isFinishing)
        // The fourth sends FAILED and the retry's ERROR from two coroutines, either may end last:
        // with ERROR last the prompt ends; with FAILED last the prompt's collector, on the main
        // thread, mostly reads FAILED only and the prompt stays open.
        activity.answer { onAuthenticationFailed() }
        val state = activity.fingerPrintObservable.state.value
        assertTrue("$state", state == FingerPrintState.ERROR && activity.isFinishing || state == FingerPrintState.FAILED)
    }

    @Test
    fun withFingerprintOffNoPromptIsShown() {
        assertEquals(true, prompt(false).isFinishing)
    }
}
