/*
 * Shows the Compose tools screen in a fragment. The screen gets three Hilt-injected services:
 * settings, analytics and premium. Injection finishes before onCreateView, so the lateinit fields
 * are set by the time the content lambda reads them. Without injection, reading them would throw
 * UninitializedPropertyAccessException.
 */
package com.jallania.applockpro.features.tools_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import applock.tools.ToolsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager

@AndroidEntryPoint
class ToolsFragment : Hilt_ToolsFragment() {

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager
    private val lazyViewModel by lazy { ViewModelProvider(this)[ToolsViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The arguments are read when the composition first runs, not when onCreateView
                // returns the view.
                ToolsScreen(
                    settingsDataManager = settingsDataManager,
                    analyticsFacade = analyticsFacade,
                    premiumManager = premiumManager
                )
            }
        }
}
