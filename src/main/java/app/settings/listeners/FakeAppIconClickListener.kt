/*
 * Applies the fake icon choice from the fragment's view model. A premium-only choice first checks
 * the premium state. If the check passes, the setting is saved, the feature is marked active, an
 * analytics event records the change and the selected value is applied as the icon mode. The mode
 * then drives whether a dialog is shown or the screen closes.
 */
package app.settings.listeners

import android.view.View
import app.streams.PremiumIntentFactory
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.fragment.FakeAppIconFragment
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics

// action 0 applies the selected icon, any other value navigates away
class FakeAppIconClickListener(
    private val fragment: FakeAppIconFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val selected = fragment.viewModel.selectedItemViewState
                // isPremium may be null, and == true treats null as not premium.
                val isPremium = selected.isPremium == true

                if (isPremium && !fragment.premiumManager.premium) {
                    fragment.requireActivity().startActivity(
                        PremiumIntentFactory.createIntent(fragment.requireActivity(), null, 12, true)
                    )
                    // Non-premium users who pick a premium icon are sent to the premium screen,
                    // and nothing is saved or applied.
                    return
                }

                fragment.viewModel.saveSetting(StateSettingsModel.SettingsEnum.FAKE_APP_ICON)
                fragment.settingsDataManager.isFakeAppIconActive = true

                Analytics.instance().settingUpdate(
                    fragment.requireContext(),
                    "fake_app_icon",
                    1,
                    "advanced"
                )

                // The mode string comes from the selected item's value, and the same string goes
                // to both applyMode and showIconDialog.
                val mode = selected.value.toString()
                fragment.fakeAppIconSetIconMode.applyMode(mode)
                // When showIconDialog returns false, the screen is left at once.
                if (!fragment.showIconDialog(mode)) {
                    fragment.goBack()
                }
            }
            else -> fragment.goBack()
        }
    }
}
