package com.jallania.applockpro.features.premium_compose

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import paywall.PaywallScreen
import paywall.trackPaywallDisplayed
import paywall2.PaywallEventListener
import paywall2.PaywallViewModel
import paywallui.DismissEvent
import paywallui.RestoreMessageEvent

/**
 * The premium screen: loads the offering once, shows it as the store paywall, and closes through
 * [backAction] when the view model dismisses (no offering, timeout) or the paywall is closed.
 */
@Composable
fun PremiumContent(backAction: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: PaywallViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        viewModel.loadOffering()
        viewModel.eventFlow.collect { event ->
            when (event) {
                DismissEvent -> backAction()
                is RestoreMessageEvent -> Toast.makeText(context, event.messageRes, Toast.LENGTH_SHORT).show()
            }
        }
    }

    PaywallScreen(uiState) {
        val offering = uiState.offering
        // Nothing is drawn until an offering is present.
        if (offering != null) {
            LaunchedEffect(offering.identifier) { viewModel.trackPaywallDisplayed(offering) }
            val listener = remember(offering.identifier) { PaywallEventListener(viewModel, offering.identifier) }
            val options = remember(offering.identifier) {
                PaywallOptions.Builder(backAction)
                    .setOffering(offering)
                    .setListener(listener)
                    .setShouldDisplayDismissButton(true)
                    .build()
            }
            Paywall(options)
        }
    }
}
