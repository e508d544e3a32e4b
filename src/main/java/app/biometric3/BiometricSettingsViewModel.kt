/*
 * Drives the biometric settings screen: onEvent takes each AuthEvent, writes the stored settings,
 * updates a state flow and emits one-shot effects through a buffered channel. The first state is
 * built from the stored isBiometric value and the pair returned by checkBiometricHardwareStatus. A
 * switch change checks the device's biometric status and then either sets a pending dialog, shows
 * a message, or updates the switch and requests authentication. The success, error and cancel
 * events store or revert the setting. Analytics are sent for the first screen visit, for each
 * toggle and for a disable request.
 */
package app.biometric3

import android.content.Context
import androidx.lifecycle.ViewModel
import app.biometric2.AuthEvent
import app.biometric2.BiometricEvent
import app.biometric2.BiometricSingletonEvents
import app.biometric2.BiometricUiState
import app.biometric2.OnAuthenticationError
import app.biometric2.OnAuthenticationSuccess
import app.biometric2.OnBiometricSwitchChanged
import app.biometric2.PendingDialog
import app.biometric2.RequestBiometricAuthenticate
import app.biometric2.ShowMessage
import app.secure.ThemeDataManager
import com.jallania.applockpro.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.BiometricUtil
import tr.com.sytavex.common.utils.BiometricUtil.BiometricFeatureState

class BiometricSettingsViewModel(
    val context: Context,
    val settingsDataManager: SettingsDataManager,
    val themeDataManager: ThemeDataManager,
    val analyticsFacade: AnalyticsFacade,
    val biometricUtil: BiometricUtil,
    val adsHolder: AdsHolder
) : ViewModel() {

    /**
     * Set on the first dismissRequest, so the screen visit is logged at most once for each
     * ViewModel instance.
     */
    var screenVisited = false
    /**
     * Built once at construction; hw and fg come from the hardware check, and the stored
     * isBiometric value seeds the switch.
     */
    val _uiState = run {
        val (hw, fg) = biometricUtil.checkBiometricHardwareStatus(context)
        MutableStateFlow(
            BiometricUiState(settingsDataManager.isBiometric, hw, fg, null)
        )
    }
    val uiState: StateFlow<BiometricUiState> = _uiState.asStateFlow()
    /**
     * BUFFERED lets sendEffect queue effects without suspending, and receiveAsFlow hands each
     * effect to a single collector.
     */
    val effectChannel = Channel<BiometricEvent>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    fun onEvent(event: AuthEvent) {
        when (event) {
            BiometricSingletonEvents.dismissRequest -> {
                if (!screenVisited) {
                    screenVisited = true
                    analyticsFacade.visitScreen(
                        screenName = "Biometric and Fingerprint Settings Screen"
                    )
                }
            }

            is OnBiometricSwitchChanged -> {
                val checked = event.isChecked
                // Toggle analytics and user properties go out before the device check, so they are
                // recorded even when the change is then refused.
                analyticsFacade.trackEvent(
                    AnalyticsEvent.BiometricToggled(
                        isEnabled = checked,
                        screenName = "Settings"
                    )
                )
                analyticsFacade.updateUserProperties(themeDataManager.getUserProperties())
                // For example, NOT_ENROLLED updates the state with false and PendingDialog.ENROLL
                // and requests no authentication. No branch here writes the stored settings.
                when (biometricUtil.checkBiometricStatus(context = context)) {
                    BiometricFeatureState.HW_UNAVAILABLE -> {
                        _uiState.update { BiometricUiState.`copy$default`(it, false, PendingDialog.SECURITY, 1) }
                    }
                    BiometricFeatureState.NOT_ENROLLED -> {
                        _uiState.update { BiometricUiState.`copy$default`(it, false, PendingDialog.ENROLL, 1) }
                    }
                    // Only a message is sent; the state is left as it was.
                    BiometricFeatureState.NONE_AVAILABLE -> {
                        sendEffect(
                            ShowMessage(
                                context.getString(R.string.phone_unsecured_message)
                            )
                        )
                    }
                    // Only this branch passes the checked value into the state, and only this one
                    // requests authentication.
                    BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                        _uiState.update { BiometricUiState.`copy$default`(it, checked, null, 8) }
                        sendEffect(RequestBiometricAuthenticate(checked))
                    }
                }
            }

            is OnAuthenticationSuccess -> {
                val isEnabling = event.isEnabling
                // This must run before isBiometric is set, because it reads the old value. Turning
                // off an enabled setting also marks the promo dismissed.
                if (settingsDataManager.isBiometric && !isEnabling) {
                    settingsDataManager.isBiometricPromoDismissed = true
                }

                // Writing isBiometric always clears isFingerprint. For example, enabling stores
                // true and false and shows the success message, while disabling stores false and
                // false and shows the disable message.
                settingsDataManager.isBiometric = isEnabling
                settingsDataManager.isFingerprint = false
                _uiState.update { BiometricUiState.`copy$default`(it, isEnabling, null, 8) }
                val messageRes = if (isEnabling) R.string.biometric_success_message else R.string.biometric_disable_success_message
                sendEffect(ShowMessage(context.getString(messageRes)))
            }

            is OnAuthenticationError -> {
                val isEnabling = event.isEnabling
                // The state takes the opposite of the attempted value, so a failed enable shows
                // false and a failed disable shows true; stored settings are not touched.
                _uiState.update { BiometricUiState.`copy$default`(it, !isEnabling, null, 8) }
                val messageRes = if (isEnabling) R.string.biometric_failed_message else R.string.biometric_disable_error_message
                sendEffect(ShowMessage(context.getString(messageRes)))
            }

            BiometricSingletonEvents.enableRequest -> {
                // Only the state changes; nothing is stored.
                _uiState.update { BiometricUiState.`copy$default`(it, false, null, 1) }
            }
            BiometricSingletonEvents.cancelRequest -> {
                // The device is checked again: if biometrics are usable, the setting is stored as
                // enabled just as on success; otherwise only the failure message is sent.
                val currentState = biometricUtil.checkBiometricStatus(context = context)
                when (currentState) {
                    BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                        settingsDataManager.isBiometric
                        settingsDataManager.isBiometric = true
                        settingsDataManager.isFingerprint = false
                        _uiState.update { BiometricUiState.`copy$default`(it, true, null, 8) }
                        sendEffect(ShowMessage(context.getString(R.string.biometric_success_message)))
                    }
                    else -> {
                        sendEffect(ShowMessage(context.getString(R.string.biometric_failed_message)))
                    }
                }
            }

            BiometricSingletonEvents.disableRequest -> {
                // Each stored flag is reported as 1 or 0. For example, fingerprint false and
                // biometric true send ("fingerprint", 0) and ("biometric", 1) as two settingUpdate
                // calls under "system_security". The flags are read, not changed.
                val listOfEvent = listOf(
                    Pair("fingerprint", if (settingsDataManager.isFingerprint) 1
                    else 0
                    ),
                    Pair("biometric", if (settingsDataManager.isBiometric) 1
                    else 0
                    )
                )
                listOfEvent.forEach { (key, value) ->
                    Analytics.instance().settingUpdate(
                        context,
                        key,
                        value,
                        "system_security"
                    )
                }
            }
        }
    }

    /**
     * trySend never suspends, so onEvent returns at once; effects wait in the buffer until
     * collected.
     */
    fun sendEffect(effect: BiometricEvent) {
        effectChannel.trySend(effect)
    }

}
