/*
 * Holds the biometric settings screen state and turns the screen's events into settings changes or
 * forwarded actions. The state starts disabled, then init replaces it with the medium native ad
 * type, the stored biometric flag and the device's hardware status. onEvent handles the biometric
 * toggle itself and passes every other event through a channel that the screen collects as events.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.BiometricUIState
import com.jallania.applockpro.features.settings.data.model.BiometricUIEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.BiometricUtil
import app.secure.ThemeDataManager

class BiometricViewModel(
    activityContext: Context,
    val settingsDataManager: SettingsDataManager,
    val themeDataManager: ThemeDataManager,
    val analyticsFacade: AnalyticsFacade,
    val biometricUtil: BiometricUtil
) : ViewModel() {
    val uiState = MutableStateFlow(
        BiometricUIState(adsType = null, isBiometricEnabled = false, biometricType = null)
    )
    /**
     * With default capacity, send suspends until a collector receives, so forwarded events wait
     * rather than drop while the screen isn't collecting. Each event goes to one collector.
     */
    private val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    fun onEvent(event: BiometricUIEvent) {
        viewModelScope.launch {
            when (event) {
                is BiometricUIEvent.BiometricChanged -> {
                    setBiometricEnabled(event.isEnabled)
                }
                // The dialog, prompt and message events are the screen's: handed on to it.
                else -> eventChannel.send(event)
            }
        }
    }

    init {
        uiState.update {
            val updateState = BiometricUIState(
                adsType = NativeAdsType.MEDIUM,
                isBiometricEnabled = settingsDataManager.isBiometric,
                biometricType = biometricUtil.checkBiometricHardwareStatus(activityContext),
            )
            updateState
        }
    }

    fun setBiometricEnabled(isEnabled: Boolean) {
        // Turning biometrics off while they were on also records the promo as dismissed. The
        // fingerprint flag is cleared on every call, whichever way the toggle goes.
        if (settingsDataManager.isBiometric && !isEnabled) {
            settingsDataManager.isBiometricPromoDismissed = true
        }
        settingsDataManager.isBiometric = isEnabled
        settingsDataManager.isFingerprint = false
    }
}
