/*
 * Hosts the Compose theme selection screen inside a fragment. Hilt injects the two data managers
 * before onCreateView runs. The view model comes from this fragment's ViewModelProvider scope, so
 * it is kept across configuration changes. The screen receives the view model, the fragment itself
 * and both managers.
 */
package com.jallania.applockpro.features.themes_compose.ui.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.secure.ThemeDataManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.ui2.ThemeSelectionScreen
import theme.download.ThemeViewModel
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

@AndroidEntryPoint
class DesignFragment : Hilt_DesignFragment() {

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject lateinit var designDataSource: ThemeDataManager
    /**
     * Built only on first read, inside the composition. By then the fragment is attached, so
     * ViewModelProvider(this) can resolve its store.
     */
    private val lazyViewModel by lazy { ViewModelProvider(this)[ThemeViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, so it
            // follows the fragment's view and not window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeSelectionScreen(lazyViewModel, this@DesignFragment, designDataSource, settingsDataManager)
            }
        }
}
