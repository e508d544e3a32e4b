/*
 * Renders the settings screen by handing SettingsScreenRoute a fragment-scoped SettingsViewModel,
 * the parent fragment manager and five Hilt-injected collaborators. It pops the navigation stack
 * when the route asks to go back. Hilt sets the injected fields when the fragment attaches, so
 * they are ready before setContent reads them during composition.
 */
package com.jallania.applockpro.features.settings_compose.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import appsettings.NotificationFlowChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings3.SettingsViewModel
import app.support.ZendeskSupportRepository
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager

@AndroidEntryPoint
class SettingsMainFragment : Hilt_SettingsMainFragment() {

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var navigator: NotificationFlowChecker

    @Inject
    lateinit var settingsNavigator: ZendeskSupportRepository

    /**
     * Created on first read with this fragment as the owner, so it survives configuration changes
     * together with this fragment. It is not shared with the activity or with sibling fragments.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this)[SettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // parentFragmentManager is the manager that holds this fragment, so anything the
                // route adds through it sits beside this fragment, not inside it.
                SettingsScreenRoute(
                    viewModel = viewModel,
                    premiumManager = premiumManager,
                    analyticsFacade = analyticsFacade,
                    adsHolder = adsHolder,
                    fragmentManager = parentFragmentManager,
                    navigator = navigator,
                    settingsNavigator = settingsNavigator,
                    onNavigateBack = { findNavController().navigateUp() }
                )
            }
        }
    }
}
