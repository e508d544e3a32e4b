/*
 * Opens the notification screens with a flag marking the entry as a lock-notification tap.
 * onCreate inflates a root layout holding a nav host, sets its graph with a fixed start
 * destination and an argument bundle, then shows the layout. Back always finishes the activity,
 * and each onStart sets the ShowOverlayListener value to true.
 */
package com.jallania.applockpro.features.notification_security.presentation.activity

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import layouts.ActivityRootBinding
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

@AndroidEntryPoint
class RalreNorActivity : Hilt_RalreNorActivity() {
  lateinit var binding: ActivityRootBinding

  @Inject
  lateinit var analyticsFacade: AnalyticsFacade
  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(2131558442, null, false)
    if (ViewBindings.findChildViewById<View>(view, 2131362370) as FragmentContainerView? == null) {
      val resourceName = view.resources.getResourceName(2131362370)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    binding = ActivityRootBinding(view as ConstraintLayout, 11)
    // NotificationAppFragment reads this same key. When it is true, app taps there open the lock
    // list instead of the detail screen.
    val bundle = Bundle().apply { putBoolean("isFromLockNotificationClick", true) }
    (supportFragmentManager.findFragmentById(2131362370) as NavHostFragment).navController.run {
      setGraph(navInflater.inflate(2131820546).apply {
        setStartDestination(2131363591)
      }, bundle)
    }
    setContentView(binding.root)

    analyticsFacade.visitScreen("Secure Notifications Screen")
    // While enabled, this callback takes back presses from the nav host, so back closes the
    // activity instead of popping destinations.
    onBackPressedDispatcher.addCallback {
      finish()
    }
  }

  override fun onStart() {
    super.onStart()
    ShowOverlayListener.setShowOverlayValue(true)
  }
}
