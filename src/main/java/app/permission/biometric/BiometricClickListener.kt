/*
 * Handles the two buttons of the biometric permission screen, with the action code given at
 * construction picking the behaviour. Code 0 skips to the onboarding paywall. Any other code runs
 * the unlock flow: it clears the biometric setting, then opens a dialog, a biometric prompt or the
 * paywall, depending on the onboarding flag and device support. Dialog buttons and prompt results
 * pass to BiometricPermissionAction and BiometricAuthResultHandler, which act on the same
 * activity.
 */
package app.permission.biometric

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.dispatch6.BiometricSettingsAction
import androidx.biometric.BiometricManager
import app.ui.utils.AppUtils
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity
import app.analytics.AnalyticsLogger
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.presentation.custom.AppLockDialog
import tr.com.sytavex.common.utils.BiometricUtil

class BiometricClickListener(
    val activity: BiometricPermissionActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logInfo("BiometricPermissionActivity", "skip clicked")
                activity.analyticsFacade.trackEvent(
                    AnalyticsEvent.OnboardingBiometricsSkipped
                )
                // Skipping leaves the stored biometric and fingerprint settings unchanged and only
                // moves on to the paywall.
                activity.showOnboardingPaywall()
            }

            else -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logInfo("BiometricPermissionActivity", "unlock clicked")
                // In this onboarding mode no biometric prompt is shown. The flag is cleared, and
                // BiometricManager's canAuthenticate result picks which dialog appears.
                if (activity.settingsDataManager.isOnBoarding555) {
                    activity.settingsDataManager.isBiometric = false
                    // When canAuthenticate returns 0, a two-button dialog appears; its last
                    // callback is action 3 of BiometricPermissionAction, which calls goPremium,
                    // and its other callback does nothing. Any other result shows the icon dialog
                    // instead, and that dialog's positive button runs the enrol-settings branch of
                    // BiometricPermissionAction.
                    if (BiometricManager.from(activity)
                            .canAuthenticate() == 0
                    ) {
                        AppUtils.showTwoButtonDialog(
                            activity,
                            activity.getString(2132017350),
                            activity.getString(2132017449),
                            activity.getString(2132018993),
                            activity.getString(2132018356),
                            {},
                            BiometricPermissionAction(activity, 3)
                        )
                        // In the onboarding branch, user properties are refreshed only on this
                        // path and not after the icon dialog.
                        activity.analyticsFacade.updateUserProperties(activity.themeDataManager.getThemeCategory())
                    } else {
                        val title = activity.resources.getString(R.string.unlock_dialog_title)
                        val desc = activity.resources.getString(R.string.unlock_dialog_desc)
                        val btn = activity.resources.getString(R.string.free_btn)
                        val title2 =
                            activity.resources.getString(R.string.unlock)
                        // ResourcesCompat.getDrawable returns a nullable value, so the !! makes a
                        // missing ic_lock_bell drawable throw NullPointerException before the
                        // dialog is shown.
                        AppUtils.showDialogWithIcon(
                            context = activity,
                            header = title,
                            description = desc,
                            btnPositiveText = title2,
                            btnNegativeText = btn,
                            imageIcon = ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.ic_lock_bell,
                                null
                            )!!,
                            btnPositiveClickListener = BiometricPermissionAction(activity, 4)
                        )
                    }
                } else {
                    // The setting is cleared before the status check, so it is false whichever
                    // branch below runs and even if the prompt later fails.
                    activity.settingsDataManager.isBiometric = false
                    when (activity.biometricUtil.checkBiometricStatus(activity)) {
                        BiometricUtil.BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                            AnalyticsLogger.getInstance()
                            AnalyticsLogger.logInfo("BiometricPermissionActivity", "Biometric authentication successful")
                            // A new handler is created on each click, and it reports success back
                            // to this same activity's enableBiometric.
                            activity.biometricUtil.authenticate(
                                activity,
                                BiometricAuthResultHandler(activity)
                            )
                        }
                        BiometricUtil.BiometricFeatureState.NOT_ENROLLED -> {
                            AnalyticsLogger.getInstance()
                            AnalyticsLogger.logInfo("BiometricPermissionActivity", "Biometric hardware not enrolled")
                            // The positive button hands off to BiometricSettingsAction with the
                            // arguments 1, the activity and false; the negative button has no
                            // action attached.
                            AppLockDialog.Builder(activity)
                                .setTitle(activity.getString(R.string.biometric_not_enable))
                                .setSecondDescription(
                                    activity.getString(R.string.biometric_not_enable_desc)
                                )
                                .setNegativeButton(activity.getString(R.string.general_no_thanks))
                                .setPositiveButton(
                                    activity.getString(R.string.settings),
                                    positiveAction = BiometricSettingsAction(1, activity, false)
                                )
                                .show()
                            AnalyticsLogger.getInstance()
                            AnalyticsLogger.logInfo("BiometricPermissionActivity", "showing biometric settings dialog")
                        }
                        // Both states go straight to the paywall, without the skip analytics event
                        // that action 0 sends.
                        BiometricUtil.BiometricFeatureState.NONE_AVAILABLE,
                        BiometricUtil.BiometricFeatureState.HW_UNAVAILABLE -> {
                            AnalyticsLogger.getInstance()
                            AnalyticsLogger.logInfo("BiometricPermissionActivity", "No biometric hardware available")
                            activity.showOnboardingPaywall()
                        }
                    }
                    // Runs after whichever status branch was taken, so outside onboarding the
                    // properties are updated on every unlock click.
                    activity.analyticsFacade.updateUserProperties(activity.themeDataManager.getThemeCategory())
                }
            }
        }
    }
}
