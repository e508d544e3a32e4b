package com.jallania.applockpro.features.tools_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.premium.dialog.ShowPremiumDialogs
import applock.tools.ToolsViewModel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Route of the tools screen: takes the hosting fragment's ToolsViewModel and shows the tools with
 * their dialogs (ShowPremiumDialogs).
 */
@Composable
fun ToolsScreen(
    settingsDataManager: SettingsDataManager,
    analyticsFacade: AnalyticsFacade,
    premiumManager: PremiumManager
) {
    val viewModel: ToolsViewModel = viewModel()
    ShowPremiumDialogs(viewModel, LocalView.current.findFragment(), analyticsFacade, premiumManager, settingsDataManager)
}
