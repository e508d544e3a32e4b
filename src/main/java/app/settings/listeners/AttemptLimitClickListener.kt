/*
 * Handles clicks on the attempt limit screen according to the mode given at construction. Mode 0
 * saves the attempt limit setting through the fragment's view model, reports an "attempt_limit"
 * settings update under "advanced", then navigates back. Any other mode only navigates back.
 */
package app.settings.listeners

import android.view.View
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.presentation.fragment.AttemptLimitFragment
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics

class AttemptLimitClickListener(
    private val fragment: AttemptLimitFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 ->
                fragment.apply {
                    viewModel.saveSetting(StateSettingsModel.SettingsEnum.ATTEMPT_LIMIT)
                    Analytics.instance().settingUpdate(
                        requireContext(), "attempt_limit",
                        "", "advanced"
                    )
                    this.goBack()
                }
            else -> fragment.goBack()
        }
    }
}
