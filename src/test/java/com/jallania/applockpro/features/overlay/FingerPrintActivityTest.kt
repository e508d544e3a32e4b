package com.jallania.applockpro.features.overlay

import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.overlay.callbacks.FingerPrintState
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import java.time.Duration
import org.junit.Assert.assertEquals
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

    @Test
    fun aRecognisedFingerUnlocksAndClosesThePrompt() {
        val activity = prompt(true)
        assertEquals(FingerPrintState.START, activity.fingerPrintObservable.state.value)
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        activity.callback().onAuthenticationSucceeded(result)
        idle()
        assertEquals(FingerPrintState.SUCCESS, activity.fingerPrintObservable.state.value)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun anUnknownFingerIsRefusedAndTheFourthEndsThePromptWithAnError() {
        val activity = prompt(true)
        repeat(3) { activity.callback().onAuthenticationFailed() }
        idle()
        assertEquals(FingerPrintState.FAILED, activity.fingerPrintObservable.state.value)
        assertEquals(false, activity.isFinishing)
        activity.callback().onAuthenticationFailed()
        idle()
        assertEquals(FingerPrintState.ERROR, activity.fingerPrintObservable.state.value)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun withFingerprintOffNoPromptIsShown() {
        assertEquals(true, prompt(false).isFinishing)
    }
}
