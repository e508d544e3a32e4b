/*
 * Shows ChangeRecoveryKeywordContent inside a ComposeView. Going back and a successful save both
 * call navigateUp, so after saving the user lands on the previous screen exactly as if they had
 * pressed back.
 */
package com.jallania.applockpro.features.settings_compose.ui.change_recovery_keyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeRecoveryKeywordFragment : Hilt_ChangeRecoveryKeywordFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposed with the fragment's view lifecycle, so a recreated view composes the
            // content again from scratch.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChangeRecoveryKeywordContent(
                    onNavigateBack = { findNavController().navigateUp() },
                    onSaveSuccess = { findNavController().navigateUp() }
                )
            }
        }
    }
}
