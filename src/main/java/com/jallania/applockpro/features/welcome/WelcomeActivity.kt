/*
 * On a first launch, this screen decides between the revamped onboarding and the classic welcome
 * screen. A feature flag value of exactly "variant" selects REIMAGINED; any other value selects
 * CONTROL. The group is reported to analytics once, guarded by a stored flag, and REIMAGINED users
 * are forwarded and this activity finishes. Everyone else gets the welcome layout, inflated and
 * checked for its required views by hand. The title is filled from HTML, the screen visit is
 * logged, and the button opens lock setup.
 */
package com.jallania.applockpro.features.welcome

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsLogger
import app.onboarding.OnboardingVariant
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWelcomeBinding
import javax.inject.Inject
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    private var binding: ActivityWelcomeBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Onboarding_New_Flow_V1 group assignment for first-launch users; variant users are
        // routed into the revamped onboarding flow.
        val firstLaunchOnboarding = settingsDataManager.isFirstLaunchOnboarding()
        val flagValue = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ONBOARDING_NEW_FLOW_V1)
        // Only the exact string "variant" picks REIMAGINED; anything else, including a missing
        // value, picks CONTROL.
        val onboardingVariant = if (flagValue == "variant") {
            OnboardingVariant.REIMAGINED
        } else {
            OnboardingVariant.CONTROL
        }
        // On later launches, group assignment and the redirect are skipped, and the welcome screen
        // is always built.
        if (firstLaunchOnboarding) {
            // The stored flag stops the group property from being sent again when a first-launch
            // run repeats this screen.
            if (!settingsDataManager.isOnboardingGroupAssigned) {
                // REIMAGINED maps to "variant" and CONTROL maps to "control".
                val group = if (onboardingVariant == OnboardingVariant.REIMAGINED ||
                    onboardingVariant == OnboardingVariant.DYNAMIC_PAYWALL
                ) {
                    "variant"
                } else {
                    "control"
                }
                analyticsFacade.updateParticularPropertiesField(
                    "FF_Onboarding_New_Flow_V1",
                    group,
                )
                // Set after the property update, so a later run skips the update.
                settingsDataManager.isOnboardingGroupAssigned = true
            }

            if (onboardingVariant == OnboardingVariant.REIMAGINED ||
                onboardingVariant == OnboardingVariant.DYNAMIC_PAYWALL
            ) {
                startActivity(Intent(this, com.jallania.applockpro.features.onboarding_revamp.OnboardingRevampActivity::class.java))
                // finish() and return keep this activity off the back stack and skip building the
                // welcome layout.
                finish()
                return
            }
        }

        val view = layoutInflater.inflate(2131558450, null, false)
        // Bind the required child views, remembering which one was looked up last
        var missingId = 2131362174
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362174)
        if (button != null) {
            missingId = 2131363213
            // This container is only checked for presence; it is not kept in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363213) != null) {
                missingId = 2131364081
                val titleView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131364081)
                if (titleView != null) {
                    val root = view as ConstraintLayout
                    binding = ActivityWelcomeBinding(root, button, titleView)
                    setContentView(root)
                    // FROM_HTML_MODE_LEGACY turns the HTML tags in the title string into styled
                    // text.
                    binding!!.titleView.text =
                        Html.fromHtml(getString(2132017311), Html.FROM_HTML_MODE_LEGACY)

                    analyticsFacade.visitScreen("Welcome Screen")

                    // Onboarding funnel entry step
                    if (settingsDataManager.isFirstLaunchOnboarding()) {
                        // On a first launch, only CONTROL users reach this point, because
                        // REIMAGINED users were redirected above.
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.OnboardingFunnelStep(
                                "1_welcome",
                                "control",
                            ),
                        )
                    }

                    binding!!.button.setOnClickListener {
                        // finish() means that pressing back on the next screen does not return
                        // here. The extra lets lock setup go on to the permissions and the ready
                        // screen of a first run.
                        startActivity(Intent(this, SetLockActivity::class.java).putExtra("isCameSplash", true))
                        finish()
                    }
                    // The logger is set up with this activity before the log call that follows.
                    AnalyticsLogger.getInstance().init(this)
                    AnalyticsLogger.log("Welcome Activity", "opened")
                    return
                }
            }
        }
        // Reports the ID of whichever lookup returned null first. For example, if the button is
        // found but the container is missing, the container's resource name appears in the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
