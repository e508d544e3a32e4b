/*
 * A no-argument function tied to a PremiumComposeActivity, whose action is chosen by type. Type 0
 * returns the activity's PaywallViewModel, and any other value closes the screen with a result.
 */
package app.premium2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import paywall2.PaywallViewModel

class PremiumActivityLambda(
    val activity: PremiumComposeActivity,
    val type: Int
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            // Going through the activity's viewModelStore returns the same instance on repeat
            // calls while that store lives.
            0 -> {
                // Activity'nin store, factory ve extras'ı ile PaywallViewModel alınır
                return ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                ).get(PaywallViewModel::class)
            }

            else -> {
                // The caller receives RESULT_OK with "closed" set to true. Unit is returned so the
                // function still yields Any.
                val resultIntent = Intent()
                resultIntent.putExtra("closed", true)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
                return Unit
            }
        }
    }
}
