/*
 * Hosts the notification settings screen as Compose content inside a Hilt-injected fragment. The
 * fragment passes itself to NotificationSettingsComposable, and it exposes analyticsFacade,
 * adsHolder and viewModel publicly.
 */
package com.jallania.applockpro.features.notification_security_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.notify.HideNotificationViewModel
import app.ralrenor.NotificationSettingsComposable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    /**
     * Filled by Hilt field injection when the fragment attaches, so it is not available before
     * onAttach.
     */
    @Inject lateinit var analyticsFacade: AnalyticsFacade

    @Inject lateinit var adsHolder: AdsHolder

    /**
     * Resolved on first use, which must come after the fragment is inside a navigation host;
     * otherwise findNavController throws.
     */
    private val navController by lazy { findNavController() }

    /** The hide-notification screen's view model (the graph's HideNotificationViewModel), made on first use. */
    val viewModel by lazy { ViewModelProvider(this)[HideNotificationViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The composition is disposed with the view tree's lifecycle rather than the fragment's,
        // so it is rebuilt each time the view is recreated.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                NotificationSettingsComposable(this@NotificationSettingsFragment)
            }
        }
    }
}
