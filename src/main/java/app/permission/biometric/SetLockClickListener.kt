/*
 * Handles the set-lock screen's two buttons: clickId 0 opens the password-type picker, and any
 * other id advances the enter-then-confirm passcode flow. That flow is a small state machine kept
 * on the activity in passcodeStage, firstPasscode, secondPasscode and confirmedPasscode; for
 * non-knock types the title text also serves as state. Knock codes arrive through knockCodeResult,
 * which SetLockCallback step 2 fills, while other types need the passcode fields set before the
 * click. A confirmed passcode ends in viewModel.savePassword.
 */
package app.permission.biometric

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.assets.AnimationCache
import app.settings.listeners.PasswordTypeDialog
import appsettings.PasswordTypeList
import extensions.hide
import extensions.show
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

class SetLockClickListener(val activity: SetLockActivity, val clickId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (clickId) {

            // The dialog opens on the current type's id and reports the pick back through
            // SetLockCallback step 0, which calls initPasswordType; the dialog is also stored on
            // the activity.
            0 -> {
                // A fresh dialog is built on every click
                val dialog = PasswordTypeDialog(
                    activity,
                    activity.selectPasswordTypeModel.id,
                    SetLockCallback(activity, 0),
                )
                activity.dialog = dialog
                if (!dialog.isShowing) {
                    activity.dialog?.show()
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.log(
                        "SetLockActivity",
                        "going to SelectPasswordTypeDialogFragment",
                    )
                }
            }

            else -> {

                when (activity.selectPasswordTypeModel.enum) {
                    PasswordType.TYPE_KNOCK -> {
                        // SetLockCallback only sets knockCodeResult for sequences of four or more
                        // taps, so a shorter entry leaves the previous value here.
                        val newPassword = activity.knockCodeResult

                        AnalyticsLogger.getInstance()
                        AnalyticsLogger.log(
                            "SelectPasswordTypeDialogFragment",
                            "createAndSaveKnockCodePassword called",
                        )
                        activity.apply {
                            // Stage 0 takes the first knock entry and clears both knock views and
                            // viewModel.items, so the same taps are not reused for confirmation.
                            // It then moves to stage 1 with the confirm texts.
                            if (passcodeStage == 0) {
                                firstPasscode = newPassword

                                knockBinding?.knockCodeIndicatorView?.setSequence(emptyList())
                                knockBinding?.knockCodeView?.clear()
                                viewModel.items = emptyList()
                                binding.tvTitle.text = getString(R.string.re_enter_passcode)
                                binding.errorCard.show()
                                binding.lockIcon.setImageResource(R.drawable.ic_edit)
                                binding.cardButton.show()
                                passcodeStage += 1
                                binding.messageText.text = resources.getString(R.string.set) + " " +
                                    selectPasswordTypeModel.name
                                binding.tvSubTitle.text = resources.getString(R.string.confirm_passcode)
                            } else {
                                // At stage 1 or above the new entry is compared with the first.
                                // For example, 1234 then 1234 saves, while 1234 then 1243 resets
                                // setup, shows the mismatch text and returns passcodeStage to 0,
                                // so the next press starts a fresh first entry.
                                secondPasscode = newPassword
                                if (firstPasscode == secondPasscode) {
                                    confirmedPasscode = secondPasscode

                                    binding.tvTitle.text = getString(R.string.re_enter_passcode)
                                    binding.lockIcon.setImageResource(R.drawable.ic_edit)
                                    viewModel.savePassword(confirmedPasscode, selectPasswordTypeModel)
                                } else {
                                    resetSetupState()
                                    AnimationCache.playAnimation(binding.messageText, activity, activity.lifecycleScope)
                                    binding.errorCard.hide()
                                    passcodeStage = 0
                                    binding.messageText.text = resources.getString(R.string.passcodes_didnt_match)
                                    binding.tvSubTitle.text = resources.getString(R.string.try_again_enter_new_passcode)
                                }
                            }
                        }
                    }

                    else -> {
                        // For non-knock types the displayed title picks the step: the set_password
                        // title means the first entry, and the re_enter_passcode title means
                        // confirmation. Nothing happens while firstPasscode is empty, and the
                        // stage-0 block runs only once, since passcodeStage is then 1.
                        if (activity.binding.tvTitle.text == activity.getString(R.string.set_password)) {
                            if (activity.firstPasscode != "") {
                                AnalyticsLogger.getInstance()
                                AnalyticsLogger.log(
                                    "SetLockActivity",
                                    "createAndSave passwordOne called"
                                )
                                activity.apply {

                                    if (passcodeStage == 0) {
                                        binding.messageText.text = resources.getString(R.string.set) + " " +
                                            selectPasswordTypeModel.name
                                        binding.tvTitle.text = getString(R.string.re_enter_passcode)
                                        binding.errorCard.show()


                                        // All three input views are cleared whichever type is
                                        // active; the null-safe calls skip any binding that is
                                        // null.
                                        pinBinding?.indicatorView?.setStep(0)
                                        pinBinding?.pinLockView?.clearEnteredPin()
                                        knockBinding?.knockCodeIndicatorView?.setSequence(emptyList())
                                        knockBinding?.knockCodeView?.clear()
                                        patternBinding?.patternView?.clear()

                                        passcodeStage += 1

                                        binding.lockIcon.setImageResource(R.drawable.ic_edit)
                                        binding.cardButton.show()

                                        binding.tvSubTitle.text = resources.getString(R.string.confirm_passcode)

                                    }
                                }
                                return
                            }
                            return
                        } else {
                            // Confirmation requires both the re-enter title and a non-empty
                            // secondPasscode; otherwise the click is ignored. What gets saved is
                            // confirmedPasscode, not secondPasscode, so it has to be set before
                            // this click.
                            if (activity.binding.tvTitle.text == activity.getString(R.string.re_enter_passcode) && activity.secondPasscode != "") {

                                AnalyticsLogger.getInstance()
                                AnalyticsLogger.log(
                                    "SetLockActivity",
                                    "createAndSave passwordTwo called"
                                )
                                activity.binding.cardButton.hide()
                                // A PIN selection is replaced with the entry PasswordTypeList
                                // returns for TYPE_PIN before saving, so the saved model and the
                                // tracked type both come from that list.
                                if (activity.selectPasswordTypeModel.enum == PasswordType.TYPE_PIN) {
                                    activity.selectPasswordTypeModel = PasswordTypeList().findModel(PasswordType.TYPE_PIN)
                                }
                                activity.viewModel.savePassword(
                                    activity.confirmedPasscode,
                                    activity.selectPasswordTypeModel
                                )

                                // TYPE_PIN veya diğerleri için ortak
                                activity.analyticsFacade.trackEvent(
                                    AnalyticsEvent.InitialPasscodeSet(
                                        activity.selectPasswordTypeModel.enum.type
                                    )
                                )

                                // Sadece onboarding ı gördüyse bunu düşürsün
                                if (activity.settingsDataManager.isFirstLaunchOnboarding()) {
                                    activity.analyticsFacade.trackEvent(
                                        AnalyticsEvent.OnboardingFunnelStep(
                                            "3_passcode_set",
                                            "control"
                                        )
                                    )
                                }

                            }
                            return
                        }
                    }
                }
            }
        }
    }
}
