/*
 * Hosts NpsSurveyDialogScreen in a dialog fragment that back presses and outside touches cannot
 * close. Its window is transparent, as wide as the screen and as tall as its content.
 */
package com.jallania.applockpro.features.main_compose.ui.npssurvey

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nps2.NpsSurveyViewModel

@AndroidEntryPoint
class NpsSurveyDialogFragment : Hilt_NpsSurveyDialogFragment() {
  private val viewModel by viewModels<NpsSurveyViewModel>()

  override fun getTheme() = 2132083142

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    isCancelable = false
    return ComposeView(requireContext()).apply {
      // The composition is disposed when the fragment's view lifecycle is destroyed, not merely
      // when the view leaves the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent { NpsSurveyDialogScreen() }
    }
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      // A transparent window background leaves only what the composable draws visible, with no
      // default dialog background behind it.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT
      )
    }
  }
}
