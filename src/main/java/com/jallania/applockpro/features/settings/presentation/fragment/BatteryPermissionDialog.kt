/*
 * Shows a non-cancelable, bottom-sheet-themed dialog about battery usage. onCreateView binds the
 * layout and hooks the allow button, onViewCreated renders the HTML link text, and each onResume
 * restarts BatteryPermissionPoller, with visibilityJob holding the one running poll. dismissDialog
 * closes the dialog only once the app is exempt from battery optimizations on Android R and newer.
 * On dismiss it schedules ServiceCheckerWorker as unique periodic work, starts the lock service,
 * clears PreventDismissHelper.mainPreventDismiss and then notifies the host activity through
 * callback.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import app.dranenia.ClickHandler
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.i0_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import permission.SecurityQuestionListener as Callback
import com.jallania.applockpro.features.service.worker.ServiceCheckerWorker
import dagger.hilt.android.AndroidEntryPoint
import dialoghooks.DialogClickHandler
import app.settings.listeners.BatteryPermissionPoller
import app.util2.LockServiceHelpers
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BatteryPermissionDialog : Hilt_BatteryPermissionDialog() {
    lateinit var binding: i0_2

    /**
     * Holds the poller started in onResume; it ends only when cancelled before the next one starts
     * or when the view lifecycle scope ends, so it keeps running while paused.
     */
    var visibilityJob: Job? = null

    var pendingDismiss = false

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
    /**
     * Set in onCreate only when the host activity implements Callback; otherwise it stays null and
     * onDismiss notifies no one.
     */
    var callback: Callback? = null

    // Dismisses only once the app is exempt from battery optimizations
    fun dismissDialog() {
        // Does nothing when the fragment is detached and context is null.
        val context = context
        if (context != null) {
            // Below Android R the check is skipped and treated as granted, so the dialog is
            // dismissed at once.
            val ignoringBatteryOptimizations =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                        .isIgnoringBatteryOptimizations(context.packageName)
                } else {
                    true
                }
            if (ignoringBatteryOptimizations) {
                dialog?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (requireActivity() is Callback) {
            callback = requireActivity() as Callback
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind the layout's child views; a missing view fails with its resource name
        val view = layoutInflater.inflate(2131558722, null, false)
        // As in the other bindings, missingId tracks the view being looked up so the exception
        // names it; of the six views checked, four only have to exist and are not kept.
        var missingId = 2131362843
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = 2131363843
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                missingId = 2131363846
                val allowButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (allowButton != null) {
                    missingId = 2131363847
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = 2131363848
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            missingId = 2131364161
                            val description = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (description != null) {
                                binding = i0_2(view as ScrollView, allowButton, description, 18)

                                // With this false, back presses and outside touches do not close
                                // the dialog, so it closes only through a dismiss call such as
                                // dismissDialog.
                                isCancelable = false

                                // Set click listener for the allow button
                                (binding.d as MaterialButton).setOnClickListener(
                                    DialogClickHandler(this, 3)
                                )

                                return binding.c as ScrollView
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first keeps one poller at a time; without it a previous poller would still
        // run, since pausing does not stop a coroutine launched in lifecycleScope.
        visibilityJob?.cancel()
        visibilityJob = viewLifecycleOwner.lifecycleScope.launch {
            BatteryPermissionPoller(this@BatteryPermissionDialog).run(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Battery Usage Permission Dialog Screen")

        // The string holds HTML markup; legacy mode parses it into styled text for the bound
        // TextView.
        val content = getString(R.string.text_ask_for_battery_permission_link)

        val htmlText = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        (binding.e as TextView).text = htmlText

        (binding.e as TextView).setOnClickListener(
            ClickHandler(this, 16)
        )
    }

    override fun onStart() {
        super.onStart()
        // Setting the layout in onStart, once the dialog window exists, makes the sheet span the
        // full width while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 15 minutes is the shortest repeat interval WorkManager allows for periodic work.
        val periodicWork =
            PeriodicWorkRequestBuilder<ServiceCheckerWorker>(15, TimeUnit.MINUTES).build()

        // KEEP with a fixed unique name means a job already scheduled under that name stays and no
        // second copy is added, so every dismissal can safely repeat this call.
        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork(
            "ServiceCheckWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWork
        )

        LockServiceHelpers.startServiceOnBoot(requireContext())

        // The flag is cleared before the callback runs, so the activity already sees it reset
        // inside onDialogDismissed.
        PreventDismissHelper.mainPreventDismiss = false
        callback?.onDialogDismissed()
    }
}
