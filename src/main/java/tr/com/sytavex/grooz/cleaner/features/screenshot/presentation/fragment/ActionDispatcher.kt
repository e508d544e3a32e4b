/*
 * Wraps a deferred action in an object that can be passed wherever a no-argument function is
 * expected. An integer type selects the branch, and the untyped receiver and argument are cast to
 * whatever that branch needs. The branches delete selected media in three fragments, request
 * paywall offerings, track a paywall close, join a reward entry, extract a URL path, open app
 * settings, launch an auto-start settings screen with a fallback, and toggle a select-all state.
 * If the type does not match the runtime classes of receiver or argument, invoke ends in a
 * ClassCastException.
 */
package tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog
import com.jallania.applockpro.features.reward.ui.join.RewardJoinActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.onboarding.ChooseAppsUiState
import app.paywall2.PaywallPlacement
import app.paywall2.PaywallPurchaseCallback
import app.paywall2.PaywallViewModel
import app.reward.source.EntrySource
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.SwitchLambda
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.fragment.SimilarPhotoFragment
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.fragment.TempFileFragment
import androidx.activity.result.ActivityResultLauncher
import io.ktor.http.Url

/**
 * Construction does no work; every cast and side effect happens in invoke, so the object can be
 * created early and run later.
 */
class ActionDispatcher(
    val type: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {
    /**
     * Returns what the delete methods return for types 0 to 2 and the path string for type 6; all
     * other branches return Unit.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                (receiver as ScreenshotsFragment).deletePremiumSelectedFiles(
                    argument as List<MediaModelBO>
                )
            }

            1 -> {
                (receiver as SimilarPhotoFragment).onPremiumCleanConfirmed(
                    argument as List<MediaModelBO>
                )
            }

            2 -> {
                (receiver as TempFileFragment).deleteSelectedFilesNow(
                    argument as List<MediaModelBO>
                )
            }

            3 -> {
                val viewModel = receiver as PaywallViewModel

                // A repeated invoke on the same view model skips both offering requests while this
                // flag stays true.
                if (!viewModel.isSubscribedFlag) {
                    val callback2 = PaywallPurchaseCallback(viewModel, 1)

                    // Each time this block runs, the first request asks for onboarding_paywall_1
                    // with a callback of kind 1; both requests are skipped when the Purchases SDK
                    // is not configured.
                    if (Purchases.isConfigured) {
                        Purchases.sharedInstance.getOfferingsWith(
                            PaywallPurchaseCallback(viewModel, 3),
                            SwitchLambda(4, "onboarding_paywall_1", callback2)
                        )
                    }

                    // A null argument is allowed and falls through to the choice based on the API
                    // config.
                    val placement = argument as PaywallPlacement?
                    val offeringsName = if (placement == PaywallPlacement.FROM_NOTIFICATION) {
                        "onboarding_paywall_2"
                    } else {

                        // Config values 2 and 4 pick onboarding_paywall_3, while 1, 3 and any
                        // other value pick onboarding_paywall_2; for example, a config of 4
                        // requests paywall 3.
                        when (viewModel.settingsDataManager.freeTrialConfigFromAPI) {
                            1 -> "onboarding_paywall_2"
                            2 -> "onboarding_paywall_3"
                            3 -> "onboarding_paywall_2"
                            4 -> "onboarding_paywall_3"
                            else -> "onboarding_paywall_2"
                        }
                    }


                    // The second request uses the chosen offering name with a callback of kind 2;
                    // the error callback for both requests is of kind 3.
                    val callback = PaywallPurchaseCallback(viewModel, 2)

                    if (Purchases.isConfigured) {
                        Purchases.sharedInstance.getOfferingsWith(
                            PaywallPurchaseCallback(viewModel, 3),
                            SwitchLambda(4, offeringsName, callback)
                        )
                    }
                    // Set even when Purchases is not configured and no request was sent.
                    viewModel.isSubscribedFlag = true
                }
                Unit
            }

            // The trial paywall close event is recorded before the supplied callback runs, so the
            // event is tracked even if the callback throws.
            4 -> {
                (receiver as OnboardingPaywallDialog).analyticsFacade.trackEvent(AnalyticsEvent.TrialPaywallClosed)
                (argument as () -> Unit).invoke()
                Unit
            }

            5 -> {
                val source = receiver as EntrySource
                // The receiver is the entry source and the argument is the activity, in the
                // reverse of the order join takes them.
                EntrySource.join(argument as RewardJoinActivity, source)
                Unit
            }


            // Returns the URL's path, or an empty string when the receiver list is empty or no
            // slash follows the authority.
            6 -> {
                // Path part of the URL, between the authority and the query or fragment
                var path = ""
                // The list's contents are never read; only whether it is empty decides if the URL
                // is parsed.
                if (!(receiver as ArrayList<*>).isEmpty()) {
                    val url = argument as Url
                    val pathStart = url.toString().indexOf('/', url.protocol.name.length + 3)
                    if (pathStart != -1) {
                        val urlString = url.toString()
                        // The path ends at the first ? or # after its start, or at the end of the
                        // string when neither occurs.
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        path = if (pathEnd == -1) {
                            urlString.substring(pathStart)
                        } else {
                            urlString.substring(pathStart, pathEnd)
                        }
                    }
                }
                path
            }

            7 -> {
                // Opens the system details screen for this app's own package, started from the
                // fragment passed as the argument.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", (receiver as Context).packageName, null)
                (argument as AlbumsFragment).startActivity(intent)
                Unit
            }


            // Tries a fixed vendor-specific auto-start management activity through the given
            // launcher; on devices without that component, launch throws and the supplied fallback
            // runs instead.
            8 -> {
                val iAdapter = receiver as ActivityResultLauncher<Intent>
                val intent = Intent().apply {
                    component = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                }
                try {
                    iAdapter.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    (argument as () -> Unit).invoke()

                }
                Unit
            }


            else -> {
                // Also handles any type outside 0 to 8; the callback receives the negation, so it
                // gets true while not all known apps are selected and false once they all are.
                val allSelected = (argument as ChooseAppsUiState).allKnownAppsSelected()
                (receiver as (Boolean) -> Unit).invoke(!allSelected)
                Unit
            }
        }
    }
}
