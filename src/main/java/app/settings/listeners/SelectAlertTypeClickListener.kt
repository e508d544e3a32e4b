/*
 * Handles the buttons of the alert type picker. Action 0 only dismisses. Any other action turns
 * the group's checked radio button into a new sound or voice AlertTypeModel, publishes it through
 * AlertTypeHolder.selectedAlertType and then dismisses. The choice leaves this dialog only through
 * that shared holder value.
 */
package app.settings.listeners

import android.view.View
import android.widget.RadioGroup
import appsettings.AlertTypeHolder
import com.jallania.applockpro.features.settings.data.model.AlertType
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel
import com.jallania.applockpro.features.settings.presentation.fragment.SelectAlertTypeDialogFragment

// actionType 0 closes the dialog, any other value applies the checked alert type.
class SelectAlertTypeClickListener(
    val fragment: SelectAlertTypeDialogFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                fragment.dismiss()
            }

            else -> {
                // The two matched ids are the same ids given to the sound and voice models as
                // their first argument. Any other checked id, including none, publishes nothing
                // but still dismisses.
                when (fragment.binding.group.checkedRadioButtonId) {
                    2131363713 -> {
                        val context = fragment.requireContext()
                        ArrayList<AlertTypeModel>()
                        // Both models are rebuilt on every click, with titles from string
                        // resources and false as the last argument. Only the one matching the
                        // checked id is published.
                        val soundModel = AlertTypeModel(
                            2131363713,
                            context.getString(2132018925),
                            AlertType.REACTION_TYPE_SOUND,
                            false
                        )
                        val voiceModel = AlertTypeModel(
                            2131363714,
                            context.getString(2132018994),
                            AlertType.REACTION_TYPE_VOICE,
                            false
                        )
                        listOf(soundModel, voiceModel)
                        AlertTypeHolder.selectedAlertType.value = soundModel
                    }

                    2131363714 -> {
                        val context = fragment.requireContext()
                        ArrayList<AlertTypeModel>()
                        val soundModel = AlertTypeModel(
                            2131363713,
                            context.getString(2132018925),
                            AlertType.REACTION_TYPE_SOUND,
                            false
                        )
                        val voiceModel = AlertTypeModel(
                            2131363714,
                            context.getString(2132018994),
                            AlertType.REACTION_TYPE_VOICE,
                            false
                        )
                        listOf(soundModel, voiceModel)
                        AlertTypeHolder.selectedAlertType.value = voiceModel
                    }

                    else -> {
                    }
                }
                // Runs after the holder is updated, for every action except cancel.
                fragment.dismiss()
            }
        }
    }
}
