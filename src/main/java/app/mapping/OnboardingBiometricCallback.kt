/*
 * Handles the onboarding fingerprint prompt. On success it turns biometric unlock on in settings,
 * records an analytics event and then calls onSuccess.
 */
package app.mapping

import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.utils.BiometricUtil

class OnboardingBiometricCallback(
    private val viewModel: OnboardingViewModel,
    private val onSuccess: () -> Unit,
    host: () -> Unit
) : BiometricUtil.BiometricAuthCallback {
    override fun onAuthenticationSuccess() {
        // The setting is stored before onSuccess runs, so whatever runs next already sees
        // biometrics as enabled.
        viewModel.settingsDataManager.isBiometric = true
        viewModel.analyticsFacade.trackEvent(AnalyticsEvent.BiometricToggled(true, "Onboarding Fingerprint"))
        onSuccess()
    }
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    }
}
