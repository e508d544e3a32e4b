/*
 * Acts on each effect from the reward join view model. Dismiss calls onDismiss, and OpenTerms
 * opens the terms page in a Custom Tab. Any other effect throws NoWhenBranchMatchedException,
 * which leaves emit and so ends the collection that called it.
 */
package app.ui.screen

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.flow.FlowCollector
import app.reward2.RewardJoinEffect

class TermsEventCollector(
    val onDismiss: () -> Unit,
    val context: Context,
    val activity: Activity,
) : FlowCollector<RewardJoinEffect> {
    override suspend fun emit(value: RewardJoinEffect) {
        if (value == RewardJoinEffect.Dismiss) {
            onDismiss()
        } else {
            if (value !is RewardJoinEffect.OpenTerms) {
                throw NoWhenBranchMatchedException()
            }
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(context, Uri.parse("https://terms.example/loyalty_terms"))
        }
    }
}
