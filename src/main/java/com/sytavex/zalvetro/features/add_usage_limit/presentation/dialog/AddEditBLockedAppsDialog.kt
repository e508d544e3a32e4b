/*
 * Shows a dialog for adding or editing an app's limit in minutes. mode, which the saved-state
 * bundle keeps across recreation, decides in onResume which screen appears. The add screen offers
 * a spinner of installed apps with 1 minute preselected. The edit screen shows the selected app's
 * icon and name with its stored minutes preselected. Both screens fill the duration spinner from
 * the same fixed list built in setupDurationSpinner, and each listener they attach is a
 * ButtonClickListener bound to this dialog with its own code.
 */
package com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog

import app.dropdown.DropdownAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import appinfo.appIcon
import appinfo.appName
import app.blockedapps.ui.BlockedAppsMode
import app.blockedapps.ui.ButtonClickListener
import app.blockedapps.ui.loadInstalledApps
import app.dropdownitems.IconTextItem
import com.sytavex.zalvetro.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.BiometricScreenBinding
import app.dropdownitems.DurationOption
import app.blocker.model.ZalveTroLocalModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.gone

@AndroidEntryPoint
class AddEditBLockedAppsDialog : Hilt_AddEditBLockedAppsDialog() {

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * In edit mode this supplies the package name for the icon and label and the minutes to
     * preselect; it is written to the bundle so a recreated dialog keeps it.
     */
    var selectedApp: ZalveTroLocalModel? = null

    /** Saves the limit chosen in add or edit mode. */
    var currentJob: ((BlockedAppsMode, ZalveTroLocalModel) -> Unit)? = null
    /** Removes the selected app's limit; gets the app's label for the confirmation. */
    var previousJob: ((ZalveTroLocalModel, String) -> Unit)? = null

    /**
     * Stored by name and read back with valueOf, which throws if a saved name no longer matches a
     * constant.
     */
    var mode = BlockedAppsMode.ADD_BLOCKED_APPS

    var selectedAppList = ArrayList<IconTextItem>()
    /**
     * Rebuilt on each setupDurationSpinner call; spinner positions index into this list.
     */
    var appData = arrayListOf<DurationOption>()

    override fun getTheme(): Int {
        return tr.com.sytavex.common.R.style.Cleaner_Clean_Dialog
    }

    lateinit var binding: BiometricScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BiometricScreenBinding.inflate(layoutInflater)
        // A dialog restored after a rotation or a process restore gets back its mode and app.
        savedInstanceState?.let { state ->
            mode = BlockedAppsMode.valueOf(state.getString("mode", mode.name))
            // time falls back to 0 when its key is absent. durationInSecond becomes null, not 0,
            // when no value was saved, because getLong alone would return 0.
            selectedApp = state.getString("selectedApp")?.let {
                ZalveTroLocalModel(it, state.getInt("time"), state.getLong("durationInSecond").takeIf { state.containsKey("durationInSecond") })
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreateView. durationInSecond is written only
        // when it is non-null, which is what the containsKey check there relies on.
        outState.putString("mode", mode.name)
        selectedApp?.let { app ->
            outState.putString("selectedApp", app.packageName)
            outState.putInt("time", app.time)
            app.durationInSecond?.let { outState.putLong("durationInSecond", it) }
        }
    }

    /**
     * The screen is rebound on every resume, so the adapter and listeners are set again and the
     * screen visit is logged again each time.
     */
    override fun onResume() {
        super.onResume()
        when (mode) {
            BlockedAppsMode.ADD_BLOCKED_APPS -> {
                analyticsFacade.visitScreen("ZalveTro Add Blocked Apps Screen")
                val spinner = binding.spinner
                // Runs on the IO dispatcher in the dialog's lifecycle scope, so the job is
                // cancelled when that lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    loadInstalledApps(this@AddEditBLockedAppsDialog, spinner)
                }
                // 1 matches the first option, so position 0 is selected.
                setupDurationSpinner(1)

                binding.secondaryText.gone()
                // With no context (a detached dialog) the label is left unchanged.
                context?.let { binding.appName.text = it.getString(R.string.app_name) }
                binding.confirmButton.setOnClickListener(
                    ButtonClickListener(this, 0)
                )
            }

            BlockedAppsMode.EDIT_BLOCKED_APPS -> {
                analyticsFacade.visitScreen("ZalveTro Edit Blocked Apps Screen")
                binding.spinner.gone()
                // If selectedApp is null, the icon, name and duration spinner are left unset.
                selectedApp?.let { app ->
                    context?.let { ctx ->
                        binding.appIcon.setImageDrawable(appIcon(ctx, app.packageName))
                        binding.appName.text = appName(ctx, app.packageName)
                    }
                    // A stored time missing from the list, such as 7, gives index -1, so no
                    // selection is made and the spinner stays at its first entry.
                    setupDurationSpinner(app.time)
                }
                binding.confirmButton.setOnClickListener(
                    ButtonClickListener(this, 1)
                )
                // Only edit mode wires the secondary text; in add mode it is hidden and gets no
                // listener.
                binding.secondaryText.setOnClickListener(
                    ButtonClickListener(this, 2)
                )
            }
        }
        // Set in both modes, after the mode-specific buttons.
        binding.cancelText.setOnClickListener(
            ButtonClickListener(this, 3)
        )
    }

    /**
     * Offers 41 choices: 1, then 5 to 120 in steps of 5, then 135 to 360 in steps of 15. Each
     * label is the number followed by the same localized minute string. Without a context, nothing
     * is built and the spinner keeps its previous adapter.
     */
    private fun setupDurationSpinner(selectedMinutes: Int) {
        context?.let { ctx ->
            appData = arrayListOf(
                DurationOption("1 ${ctx.getString(R.string.minute)}", 1),
                DurationOption("5 ${ctx.getString(R.string.minute)}", 5),
                DurationOption("10 ${ctx.getString(R.string.minute)}", 10),
                DurationOption("15 ${ctx.getString(R.string.minute)}", 15),
                DurationOption("20 ${ctx.getString(R.string.minute)}", 20),
                DurationOption("25 ${ctx.getString(R.string.minute)}", 25),
                DurationOption("30 ${ctx.getString(R.string.minute)}", 30),
                DurationOption("35 ${ctx.getString(R.string.minute)}", 35),
                DurationOption("40 ${ctx.getString(R.string.minute)}", 40),
                DurationOption("45 ${ctx.getString(R.string.minute)}", 45),
                DurationOption("50 ${ctx.getString(R.string.minute)}", 50),
                DurationOption("55 ${ctx.getString(R.string.minute)}", 55),
                DurationOption("60 ${ctx.getString(R.string.minute)}", 60),
                DurationOption("65 ${ctx.getString(R.string.minute)}", 65),
                DurationOption("70 ${ctx.getString(R.string.minute)}", 70),
                DurationOption("75 ${ctx.getString(R.string.minute)}", 75),
                DurationOption("80 ${ctx.getString(R.string.minute)}", 80),
                DurationOption("85 ${ctx.getString(R.string.minute)}", 85),
                DurationOption("90 ${ctx.getString(R.string.minute)}", 90),
                DurationOption("95 ${ctx.getString(R.string.minute)}", 95),
                DurationOption("100 ${ctx.getString(R.string.minute)}", 100),
                DurationOption("105 ${ctx.getString(R.string.minute)}", 105),
                DurationOption("110 ${ctx.getString(R.string.minute)}", 110),
                DurationOption("115 ${ctx.getString(R.string.minute)}", 115),
                DurationOption("120 ${ctx.getString(R.string.minute)}", 120),
                DurationOption("135 ${ctx.getString(R.string.minute)}", 135),
                DurationOption("150 ${ctx.getString(R.string.minute)}", 150),
                DurationOption("165 ${ctx.getString(R.string.minute)}", 165),
                DurationOption("180 ${ctx.getString(R.string.minute)}", 180),
                DurationOption("195 ${ctx.getString(R.string.minute)}", 195),
                DurationOption("210 ${ctx.getString(R.string.minute)}", 210),
                DurationOption("225 ${ctx.getString(R.string.minute)}", 225),
                DurationOption("240 ${ctx.getString(R.string.minute)}", 240),
                DurationOption("255 ${ctx.getString(R.string.minute)}", 255),
                DurationOption("270 ${ctx.getString(R.string.minute)}", 270),
                DurationOption("285 ${ctx.getString(R.string.minute)}", 285),
                DurationOption("300 ${ctx.getString(R.string.minute)}", 300),
                DurationOption("315 ${ctx.getString(R.string.minute)}", 315),
                DurationOption("330 ${ctx.getString(R.string.minute)}", 330),
                DurationOption("345 ${ctx.getString(R.string.minute)}", 345),
                DurationOption("360 ${ctx.getString(R.string.minute)}", 360)
            )

            val durationAdapter = DropdownAdapter(
                ctx,
                R.layout.dropdown_layout,
                appData,
                1
            )
            durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.durationSpinner.adapter = durationAdapter

            // Matches on the minutes value, not the label. For example, 45 is found at index 9 (1,
            // 5, 10, … 45).
            val index = appData.indexOfFirst { it.minutes == selectedMinutes }
            if (index != -1) {
                binding.durationSpinner.setSelection(index)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its background and size are set here. The
        // transparent drawable leaves only the inflated layout visible, and the window is sized to
        // its content in both directions.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
