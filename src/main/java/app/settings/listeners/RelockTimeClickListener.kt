/*
 * Handles the relock-time screen's buttons: action 0 logs and saves the switch state and then
 * leaves, while any other action leaves without saving.
 */
package app.settings.listeners

import android.view.View
import tr.com.sytavex.common.extension.goBack
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.fragment.RelockTimeFragment
import tr.com.sytavex.common.analytics.firebase.Analytics

class RelockTimeClickListener(
    val fragment: RelockTimeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // This reads the switch value that is written below, so the
                // logged value is the newly saved state (1 on, 0 off).
                val relockEnabled = if (fragment.binding.actionButton.switch) 1 else 0

                Analytics.instance().settingUpdate(
                    fragment.requireContext(),
                    "relock_time",
                    relockEnabled,
                    "smart_lock"
                )

                // The preference is written before saveSetting is asked to persist RELOCK_TIME.
                // goBack comes last because the steps above still read the fragment's binding,
                // view model and context.
                fragment.settingsDataManager.isRealockTimer = fragment.binding.actionButton.switch
                fragment.mViewModel.saveSetting(StateSettingsModel.SettingsEnum.RELOCK_TIME)
                fragment.goBack()
            }
            else -> {
                fragment.goBack()
            }
        }
    }

}
