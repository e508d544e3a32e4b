/*
 * Handles a tap on a bottom-sheet item: after a short delay it routes on moduleType and then on
 * the item id. Depending on the branch, it opens a module activity, runs a premium-gated action,
 * navigates, or views a URL. Ids are matched as exact strings, and an unknown moduleType or id
 * does nothing. At the end activity.resultLiveData is posted null, unless a branch throws first.
 */
package app.main.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import paywall.PaywallSource as PremiumFeature
import kotlinx.coroutines.delay
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

/**
 * Must run in a coroutine because of the delay; the fragment must still be attached when a branch
 * runs, since requireActivity and requireContext throw otherwise.
 */
suspend fun handleBottomSheetClick(
    model: BottomSheetModel,
    fragment: MainFragment,
    activity: MainActivity,
) {
    // Cancelling the calling coroutine during this 150 ms wait ends the handler before any branch
    // runs and before the live data is posted.
    delay(150L)
    when (model.moduleType) {
        0 -> {
            when (model.id) {
                "evraria" -> {
                    // Each entry flag is set on settingsDataManager before its activity starts.
                    fragment.settingsDataManager.isVaultEntered = true
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), EvraRiaActivity::class.java),
                    )
                }

                "browser" -> {
                    fragment.settingsDataManager.isBrowserEntered = true
                    Analytics.instance().browserCardClicked(fragment.requireContext())
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), BrowserMainActivity::class.java),
                    )
                }

                "cleaner" -> {
                    fragment.settingsDataManager.isCleanerEntered = true
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), CleanerActivity::class.java),
                    )
                }

                "appUsage" -> {
                    // appUsage, notifications and networkStats all pass ADVANCED_ANALYTICS and
                    // null and differ only in the number given to MainFragmentLambda: 4, 3 and 0.
                    fragment.runIfPremium(
                        PremiumFeature.ADVANCED_ANALYTICS,
                        null,
                        MainFragmentLambda(fragment, 4),
                    )
                }

                "notifications" -> {
                    fragment.runIfPremium(
                        PremiumFeature.ADVANCED_ANALYTICS,
                        null,
                        MainFragmentLambda(fragment, 3),
                    )
                }

                "networkStats" -> {
                    fragment.runIfPremium(
                        PremiumFeature.ADVANCED_ANALYTICS,
                        null,
                        MainFragmentLambda(fragment, 0),
                    )
                }

                "zalveTro" -> {
                    fragment.settingsDataManager.isZalveTroEntered = true
                    fragment.startActivity(
                        Intent(
                            fragment.requireContext(),
                            ZalveTroActivity::class.java,
                        ),
                    )
                }

                // Recognized, but opens nothing
                "aiWallpaper" -> {}
            }
        }

        1 -> {
            when (model.id) {
                "spyCamera" -> {
                    // spyCamera and alertInCorrect pass MOST_SECURE_APPLOCK with 1 and 2 as the
                    // MainFragmentLambda numbers.
                    fragment.runIfPremium(
                        PremiumFeature.MOST_SECURE_APPLOCK,
                        null,
                        MainFragmentLambda(fragment, 1),
                    )
                }

                "alertInCorrect" -> {
                    fragment.runIfPremium(
                        PremiumFeature.MOST_SECURE_APPLOCK,
                        null,
                        MainFragmentLambda(fragment, 2),
                    )
                }

                "createThemes" -> {
                    // createThemes navigates through the nav controller to the settings
                    // destination instead of starting an activity.
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment),
                    )
                }
            }
        }

        2 -> {
            val url = model.url
            // A null url makes this branch a no-op.
            if (url != null) {
                val intent =
                    Intent("android.intent.action.VIEW", Uri.parse(url))
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.setPackage("com.android.vending")
                    fragment.startActivity(intent)
                }
            }
        }
    }
    // Posted after every branch, including unmatched ids and no-op cases.
    activity.resultLiveData.postValue(null)
}
