/*
 * Picks the password type model that the set-lock screen starts with, then wires its two click
 * targets and applies the choice. On the theme path the passcode argument is matched against the
 * provider's models. On any other path the stored enum is loaded from the view model on the IO
 * dispatcher.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

internal suspend fun SetLockFragment.loadPasswordType() {
    // Set Selected PasswordType ----------------------------------------------------------------

    val selectedPasswordType:PasswordTypeModel = when (fragmentName){
        "theme"->{

            // A missing argument becomes the text "null" through toString, and it then goes
            // through the prefix match like any other value.
            val passCode  = arguments?.getString("passcode").toString()

            passwordTypeProvider.models.find {
                // A value that already holds TYPE_ must equal an enum name exactly. Otherwise its
                // first three letters are uppercased, so "pattern" looks for names containing
                // "TYPE_PAT". Values shorter than three characters make substring throw.
                val addString = if (passCode.contains("TYPE_")) "" else "TYPE_"
                if (addString.isEmpty()) it.enum.toString() == passCode
                else it.enum.toString().contains(addString + passCode.substring(0, 3).uppercase())
            }?.let {
                // A PIN match is replaced by the provider's six-digit PIN model.
                val passc = if (it.enum == PasswordType.TYPE_PIN) passwordTypeProvider.pin6DigitModel else it
                passc
            } ?:run {
                // When no model matches, the pattern model is used.
                passwordTypeProvider.patternModel
            }

        }
        else -> {
            val selectPasswordTypeEnum = withContext(Dispatchers.IO) { viewModel.getPasswordTypeEnum() }
            passwordTypeProvider.findModel(selectPasswordTypeEnum)
        }
    }

    this.selectPasswordTypeModel = selectedPasswordType

    // The numbers 1 and 2 tell SetLockClickListener which of the two views was tapped.
    binding.typeSelectorLayout.setOnClickListener(SetLockClickListener(this, 1))
    binding.actionText.setOnClickListener(SetLockClickListener(this, 2))

    // The field is set first, so code reached from selectPasswordType sees the same model.
    selectPasswordType(this.selectPasswordTypeModel)
}
