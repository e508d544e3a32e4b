/*
 * Shows the paywall in Compose. onCreate logs an analytics event when a VIEW intent carries the
 * paywall deep link, and copies the offer and placement extras onto the PaywallViewModel. It then
 * sends both the system back gesture and the screen's own back action to finish().
 */
package com.jallania.applockpro.features.premium_compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import paywall2.PaywallViewModel
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class PremiumComposeActivity : Hilt_PremiumComposeActivity() {
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * The lazy delegate makes ViewModelProvider run on first access, which happens in onCreate,
     * not at construction.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PaywallViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track paywall opens that come from a deep link
        intent?.let { intent ->
            when (intent.action) {
                Intent.ACTION_VIEW -> {
                    intent.data?.let { uri ->
                        when {
                            uri.host == "deeplink.example" ->
                                when {
                                    // The host and the path prefix must both match, so
                                    // /paywall/offer is logged while /settings, a null path or any
                                    // other host logs nothing.
                                    uri.path?.startsWith("/paywall") == true -> {
                                        analyticsFacade.trackEvent(AnalyticsEvent.PaywallOpenedViaDeepLink)
                                    }
                                }
                        }
                    }
                }
            }
        }

        // A missing extra stores null on the view model.
        viewModel.offeringId = intent.getStringExtra("offer_name")
        viewModel.paywallSource = intent.getStringExtra("placement")

        // This callback takes every back press and finishes the activity directly.
        onBackPressedDispatcher.addCallback(this) { finish() }

        setContent {
            PremiumContent(backAction = { finish() })
        }
    }
}
