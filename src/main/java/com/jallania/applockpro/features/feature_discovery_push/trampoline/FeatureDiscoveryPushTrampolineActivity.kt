/*
 * Handles the tap on a feature discovery notification. It reads the feature name from the intent
 * extra, records that the push was opened, and sends the feature's deep link to a fresh task, then
 * finishes. A missing or unknown name sends the user to MainActivity instead. Which screen
 * receives the deep link depends on MainActivity.isInBackground: when it is true, the deep link's
 * own launch activity; otherwise OverlayActivity.
 */
package com.jallania.applockpro.features.feature_discovery_push.trampoline

import android.content.Intent
import android.os.Bundle
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import dagger.hilt.android.AndroidEntryPoint
import discovery.FeatureDiscoveryFeature
import javax.inject.Inject
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

/**
 * Tap action for [FeatureDiscoveryPushWorker].
 *
 * Allowlist:
 *  - Single inbound intent extra: `extra_feature_discovery_feature`
 *    (string = `FeatureDiscoveryFeature.name`).
 *  - Input is parsed with `FeatureDiscoveryFeature.findByName` -- unknown strings fall
 *    back to MainActivity without crashing.
 */
@AndroidEntryPoint
class FeatureDiscoveryPushTrampolineActivity : Hilt_FeatureDiscoveryPushTrampolineActivity() {
    @Inject lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Yields null when the intent or extra is absent, and findByName then receives that null.
        val featureString = intent?.getStringExtra(EXTRA_FEATURE)
        val feature = FeatureDiscoveryFeature.findByName(featureString)

        if (feature == null) {
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also(::startActivity)
            finish()
            return
        }

        // Tracked only after the feature resolves, so fallback launches to MainActivity record no
        // open event.
        analyticsFacade.trackEvent(
            AnalyticsEvent.FeatureDiscoveryPushOpened(
                featureName = feature.analyticsName,
                dayNumber = feature.day,
            ),
        )

        val deepLink = feature.deepLink
        // In the background branch the overlay flag is raised before the target activity starts.
        if (MainActivity.isInBackground) {
            ShowOverlayListener.setShowOverlayValue(true)

            Intent(this, deepLink.launchActivity).apply {
                putExtra("deeplink", deepLink)
                // NEW_TASK with CLEAR_TASK clears whatever the target task already held.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also(::startActivity)
        } else {
            Intent(this, OverlayActivity::class.java).apply {
                putExtra("deeplink", deepLink)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also(::startActivity)
        }
        // Both branches end here, so the trampoline never stays in the back stack.
        finish()
    }

    private companion object {
        const val EXTRA_FEATURE = "extra_feature_discovery_feature"
    }
}
