package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.rm.rmswitch.RMSwitch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Turning fingerprint unlock on from the settings' biometric screen. */
@RunWith(StartProgram.Host::class)
class BiometricScreenFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun theSwitchAsksForTheFingerAndARecognisedOneTurnsItOn() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        app.settingsDataManager.isBiometric = false
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val screen = BiometricScreenFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        (screen.binding.rmsSwitch as RMSwitch).performClick()
        idle()
        assertEquals(false, app.settingsDataManager.isBiometric)

        recognisedFinger(host)
        idle()
        assertEquals(true, app.settingsDataManager.isBiometric)
    }

    companion object {
        /** What BiometricPrompt hands back to the program's callback for a recognised finger on [host]'s prompt. */
        fun recognisedFinger(host: FragmentActivity) {
            val model = ViewModelProvider(host)[BiometricViewModel::class.java]
            val callback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback")
                .apply { isAccessible = true }.invoke(model) as BiometricPrompt.AuthenticationCallback
            val result = BiometricPrompt.AuthenticationResult::class.java
                .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
                .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            callback.onAuthenticationSucceeded(result)
        }
    }
}
