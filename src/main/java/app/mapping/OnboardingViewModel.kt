/*
 * Holds the settings store, biometric helper and analytics facade that the onboarding biometric
 * callback reaches through its viewModel field.
 */
package app.mapping

import androidx.lifecycle.ViewModel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.BiometricUtil

class OnboardingViewModel(
    val settingsDataManager: SettingsDataManager,
    val biometricUtil: BiometricUtil,
    val analyticsFacade: AnalyticsFacade
) : ViewModel()
