/*
 * Reacts to password-type changes on the overlay. For pattern, PIN, knock and 4- or 6-digit PIN
 * types, it attaches the adaptive views and then fills the forgot text. That text shows the config
 * message with a fingerprint icon, or the config title with no icon. Finally it logs the type
 * name. Any other type leaves the screen unchanged.
 */
package app.overlay.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import com.jallania.applockpro.R
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

/**
 * hideBiometric lets the caller force the no-fingerprint layout even when biometric unlock is
 * enabled.
 */
class PasswordTypeObserver(
    private val activity: OverlayActivity,
    private val hideBiometric: Boolean
) : Observer<PasswordTypeModel> {
    override fun onChanged(passwordTypeModel: PasswordTypeModel) {
        // The when has no else branch, so types not listed here do nothing.
        when (passwordTypeModel.enum) {
            PasswordType.TYPE_PATTERN,
            PasswordType.TYPE_PIN,
            PasswordType.TYPE_KNOCK,
            PasswordType.TYPE_PIN_4_DIGIT,
            PasswordType.TYPE_PIN_6_DIGIT -> {
                activity.attachAdaptiveViews()
                val message = activity.overlayConfig?.message
                val title = activity.overlayConfig?.title
                // The !! operator throws if binding is null, and the cast fails if tvForgot is not
                // a TextView.
                val tvForgot = activity.binding!!.tvForgot as TextView
                if (activity.settingsDataManager.isBiometric && !hideBiometric) {
                    tvForgot.text = message ?: ""
                    // A missing message or title becomes an empty string, so the view is cleared
                    // rather than left with older text.
                    tvForgot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint, 0, 0, 0)
                    tvForgot.compoundDrawablePadding = activity.resources.getDimension(R.dimen.key_padding).toInt()
                } else {
                    // The icon is cleared explicitly because an earlier call may have set the
                    // fingerprint drawable on the same view.
                    tvForgot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    tvForgot.text = title ?: ""
                }
                // The tag is set first so that the following log call uses it.
                LoggerHolder.logger.tag("passcodeObserve")
                LoggerHolder.logger.log(passwordTypeModel.enum.name)
            }
        }
    }
}
