// Stand-in for RevenueCat's paywall activity (not served): only the member the program calls.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity

class PaywallActivity : ComponentActivity() {
    companion object {
        const val RESULT_EXTRA = "paywall_result"

        /** Hands the paywall's result back to the caller and closes the activity. */
        @JvmStatic
        fun m(activity: PaywallActivity, result: PaywallResult) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_EXTRA, result))
            activity.finish()
        }
    }
}
