/*
 * Runs an onboarding step that asks the user to turn on biometric unlock. onCreate builds the view
 * binding by hand, gives each button a BiometricClickListener and registers an activity-result
 * launcher, so it must finish before any button or the launcher is used. The PlaybackListener
 * callbacks send both a prompt result and an error message to the same yes/no dialog.
 * enableBiometric writes the unlock flags and then hands control to the onboarding paywall, and
 * onDestroy reports whatever flags are stored at that moment to analytics.
 */
package com.jallania.applockpro.features.settings.presentation.activity

import android.view.View

import androidx.viewbinding.ViewBindings

import app.permission.biometric.BiometricClickListener
import app.permission.biometric.BiometricPermissionAction
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import com.jallania.applockpro.features.settings.databinding.ActivityBiometricPermissionBinding
import app.albumdetail.ResultCallback
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint
import events.PlaybackListener
import javax.inject.Inject
import timber.log.Timber
import app.paywall2.OnboardingPaywallManager
import app.secure.ThemeDataManager
import app.paywall2.PaywallPlacement
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.BiometricUtil
import app.ui.utils.AppUtils

@AndroidEntryPoint
class BiometricPermissionActivity :
    Hilt_BiometricPermissionActivity(),
    PlaybackListener {
    companion object {
        /**
         * Tag for every Timber line this activity logs, so its lifecycle lines can be filtered
         * together.
         */
        private const val TAG = "BiometricPermissionActivity"
    }

    /**
     * Read in onDestroy and written in enableBiometric; Hilt injects it during super.onCreate.
     */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    private lateinit var binding: ActivityBiometricPermissionBinding
    /**
     * Assigned only in onCreate, because registerForActivityResult has to be called before the
     * activity is started; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var biometricUtil: BiometricUtil

    @Inject
    lateinit var onboardingPaywallManager: OnboardingPaywallManager

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    /**
     * The result object is not read: a finished prompt, like an error message in onMessage, only
     * leads to the rationale dialog.
     */
    override fun onStateChanged(result: BiometricPrompt.AuthenticationResult) {
        showPermissionRationale()
    }

    override fun onComplete() { }

    override fun onMessage(errorMessage: String) {
        showPermissionRationale()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached, so setContentView below is what places it in
        // the window.
        val view = layoutInflater.inflate(2131558430, null, false)

        // A missing view is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by ID; an absent view throws a NullPointerException
        // naming its resource, and a view of another type fails the cast.
        val button = ViewBindings.findChildViewById<View>(view, 2131362203) as MaterialButton?
            ?: throw missingView(2131362203)
        val button1 = ViewBindings.findChildViewById<View>(view, 2131362208) as MaterialButton?
            ?: throw missingView(2131362208)
        val layout = view as ConstraintLayout
        binding = ActivityBiometricPermissionBinding(layout, button, button1)
        setContentView(layout)

        Timber.tag(TAG).d("started")
        analyticsFacade.visitScreen("Onboarding Enable Biometrics")

        binding.apply {
            button7.setOnClickListener(
                BiometricClickListener(this@BiometricPermissionActivity, 0),
            )
            button1.setOnClickListener(
                BiometricClickListener(this@BiometricPermissionActivity, 1),
            )
        }

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 3)::onActivityResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(TAG).d("destroyed")

        // Settings flags go out as 1 or 0; after enableBiometric has run, this sends fingerprint 0
        // and biometric 1. Any destroy, including one caused by recreation, reports them again.
        val value = if (settingsDataManager.isFingerprint) 1 else 0
        val biometricValue = if (settingsDataManager.isBiometric) 1 else 0
        Analytics.instance().settingUpdate(
            this,
            "fingerprint",
            value,
            "system_security",
        )

        Analytics.instance().settingUpdate(
            this,
            "biometric",
            biometricValue,
            "system_security",
        )
    }

    override fun onResume() {
        super.onResume()

        Timber.tag(TAG).d("resumed")
    }

    /**
     * Hands the onboarding paywall that comes before the permission steps to the paywall manager.
     */
    fun showOnboardingPaywall() {
        // The placement marks this as the paywall shown before permissions, and the action built
        // with code 2 is passed along with it.
        onboardingPaywallManager.showPaywallIfEligible(
            supportFragmentManager,
            PaywallPlacement.BEFORE_PERMISSIONS,
            BiometricPermissionAction(this, 2),
        )
        Timber.tag(TAG).d("showing OnboardingPaywallDialog before permissions")
    }

    fun showPermissionRationale() {
        // Title, message and the two button labels come from string resources, and the two actions
        // built with codes 0 and 1 follow in that order.
        AppUtils.showTwoButtonDialog(
            this@BiometricPermissionActivity,
            getString(com.jallania.applockpro.R.string.attention),
            getString(R.string.enable_biometric_to_proceed),
            getString(com.jallania.applockpro.R.string.yes),
            getString(R.string.no),
            BiometricPermissionAction(this, 0),
            BiometricPermissionAction(this, 1),
        )
    }

    /**
     * Turns biometric unlock on, turns fingerprint unlock off and moves on to the paywall.
     */
    fun enableBiometric() {
        // Update data layer
        settingsDataManager.isBiometric = true
        // Both flags are written together, so afterwards biometric is on and fingerprint is off
        // whatever they were before.
        settingsDataManager.isFingerprint = false

        // Log analytics event
        analyticsFacade.trackEvent(
            AnalyticsEvent.BiometricToggled(
                true,
                "Onboarding",
            ),
        )
        Timber.tag(TAG).d("biometric enabled successfully")

        // Show the next screen (the paywall)
        showOnboardingPaywall()
    }
}
