/*
 * Stores the rating picked in the survey's radio group as the fragment's score and enables the
 * submit button.
 */
package app.main.dispatch

import android.widget.RadioButton
import android.widget.RadioGroup
import com.jallania.applockpro.features.main.presentation.fragment.NPSSurveyDialogFragment

class NpsRatingListener(private val fragment: NPSSurveyDialogFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        // The button label must parse as an integer, so a label of "8" yields score 8.
        fragment.score =
            fragment.b.ratingGroup.findViewById<RadioButton>(checkedId).text.toString().toInt()
        fragment.b.submitButton.isEnabled = true
    }
}
