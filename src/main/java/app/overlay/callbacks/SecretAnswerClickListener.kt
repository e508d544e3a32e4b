/*
 * Handles clicks on the secret-answer screen. A nonzero action sends the user home, while action 0
 * compares the typed text with settingsDataManager.secretAnswerAfterRemoveEncrypt. On a match it
 * logs analytics, calls AppIconHolder and PreventDismissHelper, opens MainActivity and finishes
 * the screen. Empty or wrong input plays an animation on the field instead, and the input is
 * cleared in every action-0 case.
 */
package app.overlay.callbacks

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import app.assets.AnimationCache
import app.appicon.AppIconHolder
import app.ui.utils.AppUtils
import androidx.lifecycle.lifecycleScope

class SecretAnswerClickListener(
    private val activity: SecretAnswerActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val screen = activity
        // A nonzero action returns before the final clear, so the typed text stays in the field.
        if (action != 0) {
            AppUtils.startHome(screen)
            return
        }
        val question = screen.binding.input.text.toString()
        if (question.isNotEmpty()) {
            val answer = screen.settingsDataManager.secretAnswerAfterRemoveEncrypt
            if (answer == screen.binding.input.text.toString()) {
                screen.analyticsFacade.trackEvent(AnalyticsEvent.SecurityQuestionChanged(screen.settingsDataManager.secretQuestion, "Settings"))
                screen.analyticsFacade.updateUserProperties(screen.adLoader.getUserProperties())
                AppIconHolder.setAppIcon("dismissForRelock")
                PreventDismissHelper.requestSecretAnswerBypass()
                screen.startActivity(
                    Intent(screen.applicationContext, MainActivity::class.java)
                )
                // Finishing after startActivity takes this screen off the back stack once
                // MainActivity is open.
                screen.finish()
            } else {
                // Wrong answer: signal the error on the input field
                AnimationCache.playAnimation(screen.binding.input, screen, screen.lifecycleScope)
            }
        } else {
            AnimationCache.playAnimation(screen.binding.input, screen, screen.lifecycleScope)
        }
        screen.binding.input.text.clear()
    }
}
