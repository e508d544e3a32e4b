package com.jallania.applockpro.features.app_usage_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import app.usage2.UsageStatsComposable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class UsageStatsFragment : Hilt_UsageStatsFragment() {

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Deferred until first read inside composition, when the fragment is attached and has a
     * NavController; resolving it at construction would fail.
     */
    val contentLazy = lazy {
        findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, which is the fragment's view, so
            // it is disposed when the view is destroyed, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UsageStatsComposable(this@UsageStatsFragment)
            }
        }
    }
}
