/*
 * Serves as a single callback for the set-lock fragment, and the mode decides how the argument is
 * cast and used. Mode 0 selects a PasswordTypeModel. Mode 1 passes a String to onInputEntered in a
 * coroutine on the fragment's lifecycle scope. Mode 2 handles a List<Int> of knock taps. Any other
 * mode treats a Boolean true as a completed save.
 */
package app.settings.listeners

import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics
import extensions.hide
import extensions.show

class SetLockCallback(private val fragment: SetLockFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (mode) {
            0 -> {
                fragment.selectPasswordType(any as PasswordTypeModel)
            }

            1 -> {
                val password = any as String
                fragment.lifecycleScope.launch { fragment.onInputEntered(password) }
            }

            2 -> {
                // Four or more taps count as a complete knock code. For example, [1,3,2,4] shows
                // the card button, stores "1324" as knockCodeResult and sets viewModel.items.
                // Fewer taps hide the button and leave the earlier result in place.
                if ((any as List<Int>).size >= 4) {
                    fragment.binding.cardButton.show()
                    fragment.knockCodeResult = any.joinToString("")
                    fragment.viewModel.items = any
                } else {
                    fragment.binding.cardButton.hide()
                }
            }

            else -> {
                // A null or false result does nothing. On true, both branches navigate back, and
                // only the analytics differ: a "theme" fragment reports Themes, while the other
                // branch reports Settings plus a change_passcode settings update.
                if (any as Boolean? == true) {
                    if (fragment.fragmentName == "theme") {
                        Analytics.instance().passcodeSaved(
                            fragment.requireContext(), "Themes",
                            fragment.selectPasswordTypeModel.enum.type
                        )
                        fragment.goBack()
                    } else {
                        Analytics.instance().passcodeSaved(
                            fragment.requireContext(), "Settings",
                            fragment.selectPasswordTypeModel.enum.type
                        )
                        Analytics.instance().settingUpdate(
                            fragment.requireContext(), "change_passcode",
                            "", "system_security"
                        )
                        fragment.goBack()
                    }
                }
            }
        }
    }
}
