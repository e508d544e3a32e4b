/*
 * Hosts the onboarding flow: on creation it marks onboarding as in progress in the injected
 * settings manager, then shows the Compose onboarding screen and passes it the injected paywall
 * manager.
 */
package com.jallania.applockpro.features.onboarding_revamp

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.onboarding2.OnboardingScreen
import app.paywall2.OnboardingPaywallManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

@AndroidEntryPoint
class OnboardingRevampActivity : Hilt_OnboardingRevampActivity() {
    @Inject
    lateinit var paywallLauncher: OnboardingPaywallManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent, so the flag is already true when the onboarding content is first
        // composed.
        settingsDataManager.isOnboardingInProgress = true
        setContent {
            OnboardingScreen(paywallLauncher)
        }
    }
}
