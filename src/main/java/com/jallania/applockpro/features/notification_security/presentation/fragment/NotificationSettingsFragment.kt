/*
 * Shows the switch that turns notification hiding on or off and a card that opens the system's
 * notification-listener access screen. onCreateView checks the inflated layout for every required
 * view, builds the binding and wires the card, back arrow and switch. onResume syncs the switch
 * with whether this package is an enabled notification listener, and updateViewState then starts
 * or stops the notification service and dims the card to match. When the user returns from the
 * access screen, the result callback refreshes the same state.
 */
package com.jallania.applockpro.features.notification_security.presentation.fragment

import androidx.viewbinding.ViewBindings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.settings2.CallbackDispatcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NotificationSettingsBinding
import app.ui.utils.AppHelpers
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.notification_security.presentation.service.NotificationService
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import androidx.core.app.NotificationManagerCompat

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    /**
     * Reported to analytics each time the view is created.
     */
    val screenName = "Notification Configuration Screen"
    /**
     * Set only in onCreateView; reading it before then throws, as it is lateinit.
     */
    lateinit var binding: NotificationSettingsBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // here.
        val view = layoutInflater.inflate(2131558785, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = 2131362390
        val switchView = ViewBindings.findChildViewById<View>(view, 2131362390) as CustomSettingSwitch?
        if (switchView != null) {
            id = 2131362392
            val toolbar = ViewBindings.findChildViewById<View>(view, 2131362392) as CustomToolbar?
            if (toolbar != null) {
                id = 2131362818
                // These two image views, like the two text views below, are only checked for
                // presence and are not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, 2131362818) as ImageView? != null) {
                    id = 2131362871
                    if (ViewBindings.findChildViewById<View>(view, 2131362871) as ImageView? != null) {
                        id = 2131363832
                        val card = ViewBindings.findChildViewById<View>(view, 2131363832) as MaterialCardView?
                        if (card != null) {
                            id = 2131364031
                            if (ViewBindings.findChildViewById<View>(view, 2131364031) as TextView? != null) {
                                id = 2131364270
                                if (ViewBindings.findChildViewById<View>(view, 2131364270) as TextView? != null) {
                                    // The binding keeps the root plus the switch, toolbar and card
                                    // found above.
                                    binding = NotificationSettingsBinding(
                                        view as ConstraintLayout,
                                        switchView,
                                        toolbar,
                                        card
                                    )
                                    binding.card.setOnClickListener {
                                        // A null input makes ListenerSettingsContract open the
                                        // notification-listener settings screen.
                                        resultLauncher.launch(null)
                                    }
                                    binding.toolbar.setImgBackClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                                    // Each new switch value is passed straight to
                                    // CallbackDispatcher(this, 4).
                                    binding.switchView.changeListener = {
                                        CallbackDispatcher(this, 4)(it)
                                    }
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id holds the last lookup tried, which is the first view that is missing; for
        // example, if the switch is found but the toolbar is not, it still holds the toolbar's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Android lists the packages the user has granted notification-listener access.
        val enabledListeners =
            NotificationManagerCompat.getEnabledListenerPackages(requireContext())
        enabledListeners.contains(requireContext().packageName).not().takeIf { it }?.let {
            // Without that access, the stored hide flag is cleared and the switch is shown off,
            // even if it was saved as on.
            settingsDataManager.isHideNotification = false
            binding.switchView.setChecked(false)
        } ?: run {
            // With access granted, the switch shows the stored flag.
            binding.switchView.setChecked(settingsDataManager.isHideNotification)
        }
        // This runs after the switch is set, because updateViewState reads the switch's current
        // state.
        updateViewState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen(screenName)
    }

    fun updateViewState() {
        // The switch state alone decides both the service state and the card's look.
        val isChecked = binding.switchView.switch
        // Checked gives full opacity and starts the service; unchecked gives 0.5 opacity and stops
        // it.
        val alpha = if (isChecked) {
            AppHelpers.startNotificationService(requireContext())
            1f
        } else {
            AppHelpers.stopNotificationService(requireContext())
            0.5f
        }

        binding.run {
            card.isEnabled = isChecked
            card.alpha = alpha
        }
    }

    /**
     * The launcher is registered as a field so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(ListenerSettingsContract) {
            // The view is only refreshed when getEnabledNotificationApps returns at least one
            // entry.
            if (NotificationService.getEnabledNotificationApps(requireContext()).isNotEmpty())
                updateViewState()
        }
}

/**
 * Starts the given intent for its result; with no intent (the card), the system's notification
 * access screen, where the app is given the listener access that hiding needs.
 */
object ListenerSettingsContract : ActivityResultContract<Intent?, ActivityResult>() {
    /**
     * The result is parsed by the standard StartActivityForResult contract, which wraps the result
     * code and data in an ActivityResult.
     */
    private val forResult = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent?): Intent =
        input ?: Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = forResult.parseResult(resultCode, intent)
}
