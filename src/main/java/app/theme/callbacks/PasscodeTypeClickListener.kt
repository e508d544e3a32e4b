/*
 * Routes clicks on the passcode-type screen by caseIndex. Indexes 0 to 2 set passcodeState to
 * pattern, PIN or knock code, index 3 navigates up, and any other index opens the passcode setup
 * info dialog.
 */
package app.theme.callbacks

import android.view.View
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.presentation.fragment.SelectPasscodeTypeFragment
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

class PasscodeTypeClickListener(
  val fragment: SelectPasscodeTypeFragment,
  val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    val fragment = this.fragment
    when (caseIndex) {
      // Choosing a type only changes the view model's state; it does not navigate.
      0 -> fragment.viewModel.passcodeState.value = PasscodeState.Pattern
      1 -> fragment.viewModel.passcodeState.value = PasscodeState.Pin
      2 -> fragment.viewModel.passcodeState.value = PasscodeState.KnockCode
      3 -> fragment.findNavController().navigateUp()
      else -> fragment.findNavController().navigate(
        ActionOnlyNavDirections(
          R.id.action_selectPasscodeTypeFragment_to_passcodeSetupInfoDialog
        )
      )
    }
  }
}
