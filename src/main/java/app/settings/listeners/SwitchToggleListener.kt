/*
 * One RMSwitch observer serves two kinds of switch, chosen by kind. Kind 0 treats target as a
 * BiometricScreenFragment: it logs analytics, then turns the device's biometric status into a UI
 * event for the view model. Any other kind treats target as a CustomSettingSwitch: it stores the
 * checked state in LockTimerState, then passes it to that switch's listener.
 */
package app.settings.listeners

import appsettings.LockTimerState
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.BiometricUIEvent
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import com.rm.rmswitch.RMSwitch
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.utils.BiometricUtil.BiometricFeatureState

/**
 * target is typed Any and cast by kind, so a target that does not match its kind throws
 * ClassCastException on the first toggle.
 */
class SwitchToggleListener(
    private val target: Any,
    private val kind: Int,
) : RMSwitch.RMSwitchObserver {

    override fun onCheckStateChange(rmSwitch: RMSwitch, isChecked: Boolean) {
        when (kind) {
            0 -> {
            val fragment = target as BiometricScreenFragment
            with(fragment.viewModel) {
                // Tracking runs before the status check, so every toggle is logged, including ones
                // the status check then rejects.
                analyticsFacade.trackEvent(AnalyticsEvent.BiometricToggled(isChecked, "Settings"))
                analyticsFacade.updateUserProperties(themeDataManager.getUserProperties())

                // Only BIOMETRIC_SUCCESS carries isChecked onward. The other states send fixed
                // events, and collectBiometricEvent turns the switch back off for the dialog ones.
                when (biometricUtil.checkBiometricStatus(fragment.requireContext())) {
                    BiometricFeatureState.NONE_AVAILABLE -> {
                        val message = fragment.getString(R.string.biometric_not_enrolled_error_message)
                        onEvent(BiometricUIEvent.ShowToastMessage(message))
                    }
                    BiometricFeatureState.HW_UNAVAILABLE -> {
                        onEvent(BiometricUIEvent.ShowBiometricUnavailableDialog)
                    }
                    BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                        onEvent(BiometricUIEvent.ShowBiometricAuthenticate(isChecked))
                    }
                    BiometricFeatureState.NOT_ENROLLED -> {
                        onEvent(BiometricUIEvent.ShowBiometricEnrollmentDialog)
                    }
                }
            }
        }
        else -> {
            val settingSwitch = target as CustomSettingSwitch
            // The shared state is written before the listener runs, so the listener already sees
            // the new value.
            LockTimerState.enabled.setValue(isChecked)
            val savedState = settingSwitch.changeListener
            // With no listener set, the LockTimerState write is the toggle's only effect.
            savedState?.invoke(isChecked)
        }
        }
    }
}
