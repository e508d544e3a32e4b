/*
 * Handles the two click targets of the fake crash message screen, chosen by kind. Kind 0 saves the
 * setting and copies the switch state into the settings manager. It then reports that state to
 * both analytics channels and goes back; any other kind only goes back.
 */
package app.settings.listeners

import android.view.View
import tr.com.sytavex.common.extension.goBack
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import tr.com.sytavex.common.analytics.firebase.Analytics

class FakeMessageClickListener(val fragment: FakeCrashMessageFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                with(fragment) {
                    viewModel.saveSetting(StateSettingsModel.SettingsEnum.FAKE_ERROR_MESSAGE)
                    // The switch is read at click time, and both analytics calls below read the
                    // stored flag rather than the switch.
                    settingsDataManager.isFakeMessageActive = binding.actionButton.switch
                    // Analytics takes a number here, so true is sent as 1 and false as 0.
                    val isEnabledState = if (settingsDataManager.isFakeMessageActive) 1 else 0
                    Analytics.instance().settingUpdate(
                        requireContext(),
                        "fake_crash_message",
                        isEnabledState,
                        "advanced",
                    )
                    analyticsFacade.updateParticularPropertiesField(
                        "Fake Crash Message Enabled?",
                        settingsDataManager.isFakeMessageActive,
                    )
                    goBack(1)
                }
            }
            else -> fragment.goBack(1)
        }

    }

}
