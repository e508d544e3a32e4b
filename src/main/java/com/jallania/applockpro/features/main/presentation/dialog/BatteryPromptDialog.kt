package com.jallania.applockpro.features.main.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.battery.BatteryPromptAction
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permissions.isIgnoringBatteryOptimizations
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Asks for the battery optimization exemption that was left pending. The button opens the
 * system prompt; back from it with the exemption held, the grant is recorded and the dialog closes.
 */
@AndroidEntryPoint
class BatteryPromptDialog : Hilt_BatteryPromptDialog() {
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_battery_prompt, container, false)
        view.findViewById<View>(R.id.btnBatteryPromptAllow).setOnClickListener {
            BatteryPromptAction(this, 0).invoke()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        if (isIgnoringBatteryOptimizations(requireContext())) {
            BatteryPromptAction(this, 1).invoke()
        }
    }
}
