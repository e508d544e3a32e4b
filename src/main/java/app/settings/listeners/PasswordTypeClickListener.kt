/*
 * Serves both buttons of PasswordTypeDialog. Cancel only dismisses. Confirm maps the checked radio
 * button to one of the dialog's password type models, passes it to onSelected when a callback
 * exists, then dismisses.
 */
package app.settings.listeners

import android.view.View
import android.widget.RadioGroup
import com.jallania.applockpro.R

// actionType 0 closes the dialog, any other value reports the checked password type.
class PasswordTypeClickListener(
    val dialog: PasswordTypeDialog,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> dialog.dismiss()

            else -> {
                val types = dialog.types
                val onSelected = dialog.onSelected
                if (onSelected != null) {
                    // If no button is checked, or the id is unknown, the pattern model is used.
                    val selected = when ((dialog.binding.radioGroup as RadioGroup).checkedRadioButtonId) {
                        R.id.om_type_knock -> types.knockModel
                        R.id.om_type_pattern -> types.patternModel
                        R.id.pin_4_digit -> types.pin4DigitModel
                        R.id.pin_6_digit -> types.pin6DigitModel
                        else -> types.patternModel
                    }
                    onSelected(selected)
                }
                dialog.dismiss()
            }
        }
    }
}
