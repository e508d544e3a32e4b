package com.jallania.applockpro.features.apps_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.applock.apps.AppsViewModel
import app.lock.coroutines.AppsScreen
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import dagger.hilt.android.AndroidEntryPoint
import tr.com.sytavex.common.compose.theme.AppLockProTheme

/**
 * Hosts the Compose implementation of the apps list.
 */
@AndroidEntryPoint
class AppsFragment : Hilt_AppsFragment() {
    /**
     * Resolved on first access from the activity's store, so the list shares the view model that
     * MainActivity and the setup dialog use.
     */
    private val viewModel: AppsViewModel by lazy { ViewModelProvider(requireActivity())[AppsViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Ties the composition to the fragment's view lifecycle, so it is disposed with the view
        // and rebuilt when onCreateView runs again.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The parent is passed only when it is a MainFragment.
            AppLockProTheme {
                AppsScreen.Content(viewModel, parentFragment as? MainFragment)
            }
        }
    }

    /**
     * Runs on every resume, so banner and reward state are re-read after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()

        viewModel.updateBanner()

        viewModel.updateRewardState()
    }
}
