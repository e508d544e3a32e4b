package com.jallania.applockpro.features.settings_compose.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import app.settings2.ShowSettingsDialogs
import app.settings3.SettingsViewModel
import app.support.ZendeskSupportRepository
import appsettings.NotificationFlowChecker
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Route of the settings screen: hands the hosting fragment and its injected helpers to the
 * settings screen. Back is left to the fragment's navigation (onNavigateBack pops one step).
 */
@Composable
fun SettingsScreenRoute(
    viewModel: SettingsViewModel,
    premiumManager: PremiumManager,
    analyticsFacade: AnalyticsFacade,
    adsHolder: AdsHolder,
    fragmentManager: FragmentManager,
    navigator: NotificationFlowChecker,
    settingsNavigator: ZendeskSupportRepository,
    onNavigateBack: () -> Unit
) {
    AppLockProTheme {
        ShowSettingsDialogs(
            viewModel,
            LocalView.current.findFragment(),
            analyticsFacade,
            adsHolder,
            navigator,
            premiumManager,
            settingsNavigator
        )
    }
}
