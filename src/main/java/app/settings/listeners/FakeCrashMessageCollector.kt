/*
 * Collects the view model's checked flow until the calling coroutine is cancelled. Each true value
 * unchecks the fragment's three radio buttons and hides the radio group, and false values change
 * nothing.
 */
package app.settings.listeners

import extensions.hide
import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment

class FakeCrashMessageCollector(
    private val viewModel: SettingsViewModel,
    private val fragment: FakeCrashMessageFragment,
) {
    suspend operator fun invoke() {
        viewModel.checked.collect { collected ->
            if (collected) {
                fragment.binding.radioButton1.isChecked = false
                fragment.binding.radioButton2.isChecked = false
                fragment.binding.radioButton3.isChecked = false

                fragment.binding.radioGroup0.hide()
            }
        }
    }
}
