/*
 * Confirms or cancels the unlock-animation choice. Saving is blocked for a premium item when the
 * user lacks premium: the premium screen opens, the fragment stays, and nothing is saved.
 * Otherwise the selection is saved through the view model, and the switch's value is written to
 * isUnlockAnimationActive. animationSettingUpdater is then told of the change, and the screen
 * closes.
 */
package app.settings.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import app.streams.PremiumIntentFactory
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment

// mode 0 saves the chosen animation and closes the screen, any other mode only closes it
class UnlockAnimationClickListener(
    private val fragment: UnlockAnimationFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(
        v: View?,
    ) {
        when (mode) {
            0 -> {
                fragment.viewModel.selectedItemViewState.let {
                    // Comparing with true treats a null isPremium as a free item.
                    if (it.isPremium == true && !fragment.premiumManager.premium) {
                        fragment.requireActivity().startActivity(PremiumIntentFactory.createIntent(fragment.requireActivity(), null))
                        return
                    }
                }
                fragment.viewModel.saveSetting(StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION)
                fragment.settingsDataManager.isUnlockAnimationActive = fragment.binding!!.actionButton.switch
                fragment.animationSettingUpdater.notifyAnimationUpdated()

                fragment.findNavController().navigateUp()
            }

            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
