/*
 * Hosts the usage statistics screen as a Compose view inside a Hilt fragment. The fragment passes
 * itself to UsageStatsComposable. Its public injected analytics facade and lazily resolved view
 * model can be reached through that reference.
 */
package com.jallania.applockpro.features.app_usage_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.usage2.UsageStatsComposable
import dagger.hilt.android.AndroidEntryPoint
import datepicker.DatePickerViewModel
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class UsageStatsFragment : Hilt_UsageStatsFragment() {

    /**
     * Hilt fills this when the fragment attaches, so it is set before onCreateView runs. Reading
     * it before then throws.
     */
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * The screen's view model, deferred until first read inside composition, when the fragment is
     * attached; resolving it at construction would fail.
     */
    val contentLazy = lazy {
        // Scoped to this fragment, so the same instance is returned for the fragment's lifetime
        // and survives configuration changes.
        ViewModelProvider(this)[DatePickerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than the fragment. A recreated view gets a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UsageStatsComposable(this@UsageStatsFragment)
            }
        }
    }
}
