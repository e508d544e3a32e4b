/*
 * Turns one-time reward-screen effects into platform actions. It closes the screen through the
 * callback, opens the terms page in a Custom Tab, starts a rewarded ad on the activity, or shows a
 * snackbar with an info icon. Each effect is handled on the collecting coroutine as it arrives.
 */
package app.text.time

import android.app.Activity
import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import app.reward.detail.RewardDetailEffect
import rewarddetail.RewardDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import tr.com.sytavex.common.view.CustomSnackbar
import com.jallania.applockpro.R

class RewardEventCollector(
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val vm: RewardDetailViewModel,
    private val activity: Activity,
) : FlowCollector<RewardDetailEffect> {

    override suspend fun emit(value: RewardDetailEffect) {

        when (value) {

            // -----------------------------------------------------
            // Close screen
            // -----------------------------------------------------
            RewardDetailEffect.OnDismiss -> onDismiss()

            // -----------------------------------------------------
            // Open Terms & Conditions in Custom Tab
            // -----------------------------------------------------
            is RewardDetailEffect.OpenTerms -> {

                // A default Custom Tab intent with no options. The terms address is fixed here and
                // is not taken from the effect.
                val intent = CustomTabsIntent.Builder().build()

                val url = "https://terms.example/loyalty_terms"

                intent.launchUrl(
                    context,
                    url.toUri()
                )
            }

            // -----------------------------------------------------
            // Start rewarded video ad
            // -----------------------------------------------------
            RewardDetailEffect.WatchVideo -> {

                // The activity and a fixed label go to the ad holder. Events such as dismissal
                // come back separately through the holder's rewarded events, handled by
                // AdsEventCollector.
                vm.adsHolder.showRewarded(
                    activity,
                    "Prizes Watch Video"
                )
            }

            // -----------------------------------------------------
            // Show snackbar message
            // -----------------------------------------------------
            is RewardDetailEffect.ShowToast -> {

                // The snackbar is built on the activity with the effect's message. Its icon is
                // looked up through the context and passed on as returned.
                val appSnackbar =
                    CustomSnackbar.Builder(activity)
                        .setMessage(value.message)

                val icon =
                    context.getDrawable(R.drawable.ic_info)

                appSnackbar.setIcon(icon).show()
            }
        }
    }
}
