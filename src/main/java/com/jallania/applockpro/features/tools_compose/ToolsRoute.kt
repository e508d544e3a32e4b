package com.jallania.applockpro.features.tools_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.premium.dialog.ToolItemCollector
import applock.tools.ToolsViewModel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Route of the tools screen: takes the hosting fragment's ToolsViewModel, shows its state and
 * hands each selected tool to ToolItemCollector.
 */
@Composable
fun ToolsScreen(
    settingsDataManager: SettingsDataManager,
    analyticsFacade: AnalyticsFacade,
    premiumManager: PremiumManager
) {
    val viewModel: ToolsViewModel = viewModel()
    val state by viewModel.stateView.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    val paywallState = remember { mutableStateOf<PremiumFeatureType?>(null) }
    val featureState = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(viewModel) {
        ToolItemCollector(
            viewModel, context, premiumManager, paywallState, view.findFragment(),
            analyticsFacade, settingsDataManager, featureState
        ).collectEvents()
    }
    app.premium.dialog.ToolsScreen(state, viewModel::handleEvent, PaddingValues())
}
