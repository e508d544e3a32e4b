/*
 * A zero-argument callback whose kind, fixed at construction, decides what it does. Kind 0
 * forwards the app-language event to the settings view model, and any other kind emits a snackbar
 * effect.
 */
package app.settings2

import events.SettingsUiEvent as SettingsEvent
import app.settings3.SettingsViewModel
import app.message.InfoMessageModel
import com.jallania.applockpro.R

class DispatchFunction0(val viewModel: SettingsViewModel, val kind: Int) : () -> Unit {
    override operator fun invoke() = when (kind) {
        0 -> {
            viewModel.onEvent(SettingsEvent.AppLanguage);
        }
        else -> viewModel.sendEffect(
            app.settings.event.SettingsEvent.ShowSnackbar(
                InfoMessageModel(
                    message = viewModel.context.getString(R.string.premium_your_purchase_has_been_restored),
                ),
            ),
        )
    }
}
