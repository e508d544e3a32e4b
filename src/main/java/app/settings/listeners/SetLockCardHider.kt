/*
 * Hides the set-lock fragment's card button when invoked; mode 0 and every other mode take the
 * same action.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import extensions.hide

class SetLockCardHider(private val fragment: SetLockFragment, private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.binding.cardButton.hide()
            }

            else -> {
                fragment.binding.cardButton.hide()
            }
        }
    }
}
