/*
 * Handles the clicks on the settings screen for alerts after an incorrect entry, with one listener
 * per button chosen by actionType. Action 0 navigates to the alert type picker and passes the
 * fragment's current model. Action 1 saves the chosen alert settings through the fragment's and
 * view model's data managers, then reports the switch state to analytics. The save path reads
 * selections held by the fragment and its view model, so these must be set before the click.
 */
package app.settings.listeners

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.lifecycle.i0_2
import app.streams.PremiumIntentFactory
import com.jallania.applockpro.features.settings.data.model.AlertType
import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import androidx.navigation.fragment.findNavController
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.extension.goBack
import java.io.File

// actionType 0 opens the alert type picker, 1 saves the selection, any other value goes back.
class AlertInIncorrectClickListener(
    val fragment: AlertInIncorrectFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                fragment.findNavController().navigate(
                    ActionToSelectAlertTypeDialog(fragment.selectedAlertTypeModel)
                )
            }

            1 -> {
                // For any type other than these two nothing is saved here, yet the analytics
                // report below still runs.
                when (fragment.selectedAlertTypeModel.enum) {
                    AlertType.REACTION_TYPE_SOUND -> {
                        // A sound is saved only when one is chosen and its file exists at
                        // sound/<post_url> inside the private "sound" directory. Otherwise this
                        // click saves nothing and does not leave the screen.
                        if (fragment.selectedAlertSound != null) {
                            val context = fragment.requireContext()
                            val soundDir = File(context.getDir("sound", Context.MODE_PRIVATE), "sound")
                            if (File(soundDir, fragment.selectedAlertSound?.post_url).exists()) {
                                if (fragment.selectedAlertSound?.isPremium == true &&
                                    !fragment.premiumManager.getPremium()
                                ) {
                                    // Premium sounds open the paywall instead of being saved
                                    val launcher = fragment.requireActivity()
                                    val activity = fragment.requireActivity()
                                    launcher.startActivity(
                                        PremiumIntentFactory.createIntent(activity, null, 12, true)
                                    )
                                } else {
                                    val viewModel = fragment.mViewModel
                                    // The stored id and name come from the view model's
                                    // selectedSound, not from fragment.selectedAlertSound checked
                                    // above. toString turns a null value into the text "null"
                                    // rather than failing.
                                    val soundId = viewModel.selectedSound?.post_url.toString()
                                    val dataManager = viewModel.settingsDataManager
                                    dataManager.setAlertReactionSoundId(soundId)
                                    dataManager.setAlertIncorrectName(viewModel.selectedSound?.name.toString())
                                    // Runs after the two sound writes, so the properties are read
                                    // once the new sound values are stored.
                                    val properties = viewModel.userPropertyProvider.currentProperties()
                                    viewModel.analyticsManager.updateUserProperties(properties)
                                    fragment.settingsDataManager.setAlertReactionType(
                                        fragment.selectedAlertTypeModel.enum.name
                                    )
                                    fragment.settingsDataManager.setAlertInIncorrect(
                                        (fragment.binding.alertSwitch as CustomSettingSwitch).getSwitch()
                                    )
                                    fragment.goBack()
                                }
                            }
                        }
                    }

                    AlertType.REACTION_TYPE_VOICE -> {
                        // Empty input skips the write, so the text stored earlier stays in place
                        // rather than being cleared.
                        val text = ((fragment.binding.voiceTextInput as i0_2).d as EditText).text
                        if (text.length > 0) {
                            fragment.settingsDataManager.setAlertReactionVoiceText(
                                ((fragment.binding.voiceTextInput as i0_2).d as EditText).text.toString()
                            )
                        }
                        // In this branch goBack runs before the type and switch state are stored,
                        // while the sound path stores them first.
                        fragment.goBack()
                        fragment.settingsDataManager.setAlertReactionType(
                            fragment.selectedAlertTypeModel.enum.name
                        )
                        fragment.settingsDataManager.setAlertInIncorrect(
                            (fragment.binding.alertSwitch as CustomSettingSwitch).getSwitch()
                        )
                    }
                }
                // Reads the flag back from the data manager, so a completed save reports the
                // switch just stored, with true sent as 1 and false as 0.
                val alertInIncorrect = if (fragment.settingsDataManager.isAlertInIncorrect()) 1 else 0
                val analytics = Analytics.instance()
                val context = fragment.requireContext()
                analytics.settingUpdate(context, "alert_in_incorrect", alertInIncorrect, "advanced")
            }

            else -> {
                fragment.goBack()
            }
        }
    }
}
