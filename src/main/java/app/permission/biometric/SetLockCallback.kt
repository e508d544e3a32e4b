/*
 * Turns one untyped callback into several set-lock handlers, chosen by the step given at
 * construction: password-type choice, a Boolean signal for knock setup, a completed knock entry
 * and a drawn pattern. Each branch casts its argument and then edits the activity's views, fields
 * or view model directly, so the activity must already have its binding and related members in
 * place. Step 1 is where setup hands over to either the biometric permission screen or the
 * pre-permission paywall.
 */
package app.permission.biometric

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import logging.LoggerHolder
import app.paywall2.PaywallPlacement
import extensions.fadeIn
import extensions.hide
import extensions.show
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tr.com.sytavex.common.utils.BiometricUtil

/**
 * The argument's type depends on step: 0 takes a PasswordTypeModel, 1 a nullable Boolean, 2 the
 * entered knock code string, and any other step a pattern string. A mismatched argument throws
 * ClassCastException at the cast.
 */
class SetLockCallback(val activity: SetLockActivity, val step: Int) : Function1<Any?, Unit> {
    override fun invoke(finger: Any?) {
        when (step) {
            0 -> {
                activity.initPasswordType(finger as PasswordTypeModel)
            }

            1 -> {
                // Only a true value proceeds; false and null do nothing. Setup mode is switched
                // off on both knock views before the setup layout is hidden and the permission
                // views are faded in.
                if ((finger as Boolean?) == true) {
                    activity.apply {

                        knockBinding?.knockCodeIndicatorView?.setSetupMode(false)
                        knockBinding?.knockCodeView?.setSetupMode(false)

                        binding.setupLayout.hide()
                        binding.permissionLayout.fadeIn()
                        binding.fragmentContainer.fadeIn()
                        binding.messageText.fadeIn()
                        binding.lockIcon.fadeIn()
                        binding.errorCard.fadeIn()
                        binding.cardButton.fadeIn()


                        analyticsFacade.updateUserProperties(null)

                        // With usable biometrics the flow goes straight to
                        // BiometricPermissionActivity and closes this screen. With none, missing
                        // hardware or nothing enrolled, it offers the paywall instead, passing
                        // SetLockAction step 3 so permissions start through
                        // handleStartPermissions. A state matched by neither branch does nothing.
                        when (biometricUtil.checkBiometricStatus(activity)) {
                            BiometricUtil.BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                                AnalyticsLogger.getInstance()
                                AnalyticsLogger.log(
                                    "SetLockActivity",
                                    "going to BiometricPermissionActivity",
                                )
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        BiometricPermissionActivity::class.java,
                                    ).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    },
                                )
                                activity.finish()
                            }

                            BiometricUtil.BiometricFeatureState.NONE_AVAILABLE,
                            BiometricUtil.BiometricFeatureState.HW_UNAVAILABLE,
                            BiometricUtil.BiometricFeatureState.NOT_ENROLLED,
                            -> {
                                onboardingPaywallManager.showPaywallIfEligible(
                                    supportFragmentManager,
                                    PaywallPlacement.BEFORE_PERMISSIONS,
                                    SetLockAction(activity, 3) // handleStartPermissions
                                )
                            }
                        }
                    }
                }
            }

            2 -> {
                val knockCodeSequence = finger as String
                LoggerHolder.logger.apply {
                    debug(message = "onKnockCodeCompleted")
                }

                // Shorter sequences keep the card button shown and leave knockCodeResult
                // untouched. From four taps on, the sequence is stored for SetLockClickListener
                // and each character becomes a digit, so "1234" gives [1, 2, 3, 4];
                // Character.digit returns -1 for any character that is not a decimal digit.
                if (knockCodeSequence.length >= 4) {
                    activity.apply {
                        binding.cardButton.hide()
                        knockCodeResult = knockCodeSequence
                        viewModel.items = knockCodeSequence.map { Character.digit(it, 10) }
                    }
                } else {
                    activity.binding.cardButton.show()
                }
            }

            else -> {
                val pattern = finger as String
                LoggerHolder.logger.apply {
                    debug(message = "Pattern girilen şifre")
                }
                // The pattern goes to SetLockCoroutine inside the activity's lifecycleScope, so
                // the work is cancelled if the activity is destroyed; null is passed as its third
                // argument.
                activity.lifecycleScope.launch(
                    block = SetLockCoroutine(activity, pattern, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
