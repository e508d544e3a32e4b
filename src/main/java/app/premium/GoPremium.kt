package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity

/** Opens the premium screen (PremiumComposeActivity) from [activity]. */
fun goPremium(context: Context, activity: Activity) {
    activity.startActivity(Intent(context, PremiumComposeActivity::class.java))
}
