/*
 * Shows BiometricScreenContent inside a ComposeView and pops one destination off the navigation
 * stack when that content asks to go back.
 */
package com.jallania.applockpro.features.settings_compose.ui.biometric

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
class BiometricScreenFragment : Hilt_BiometricScreenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so each onCreateView
            // call builds a new one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                BiometricScreenContent(onNavigateBack = { findNavController().navigateUp() })
            }
        }
    }
}
