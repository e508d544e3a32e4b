/*
 * Handles clicks on the set-lock screen according to the mode. Mode 0 navigates back, mode 1 opens
 * the password type picker wired to SetLockCallback mode 0, and any other mode advances a
 * two-entry password setup. The setup state lives on the fragment: entryStep, firstEntry,
 * secondEntry, confirmedPassword and knockCodeResult. This listener reads and changes that state
 * across clicks. Knock codes take their entry from knockCodeResult and step by entryStep. Other
 * types step by the action text's label and only read the stored entries.
 */
package app.settings.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.assets.AnimationCache
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import extensions.hide
import extensions.show

class SetLockClickListener(private val fragment: SetLockFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            when (mode) {
                0 -> this.goBack()
                1 -> {
                    val dialog = PasswordTypeDialog(
                        requireContext(),
                        selectPasswordTypeModel.id,
                        SetLockCallback(this, 0)
                    )
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
                else -> {
                    val emptyList = emptyList<Int>()
                    // Ordinal 1 is the knock code type, which keeps its own entry result
                    if (selectPasswordTypeModel.enum.ordinal == 1) {
                        val setupText = knockCodeResult
                        // First knock: the result becomes firstEntry, and the knock views and
                        // viewModel.items are cleared so the second attempt starts empty.
                        // entryStep then moves to 1.
                        if (entryStep == 0) {
                            firstEntry = setupText
                            knockBinding?.knockCodeIndicatorView?.setSequence(emptyList)
                            knockBinding?.knockCodeView?.clear()
                            viewModel.items = emptyList
                            binding.actionText.text = getString(R.string.confirm_password)
                            binding.cardRemindError.hide()
                            binding.ivBackground.setImageResource(R.drawable.bg_error_message_rectangle)
                            binding.cardButton.hide()
                            entryStep++
                            val introText = resources.getString(R.string.knock_code_create_text)
                            binding.tvTitle.text = "$introText ${selectPasswordTypeModel.name}"
                            binding.tvSubTitle.text = resources.getString(R.string.used_for_unlocking_apps)
                        } else {
                            // Second knock: the two entries are compared as joined strings. For
                            // example, taps 1,2,3,4 both times give "1234" and match.
                            secondEntry = setupText
                            if (firstEntry != secondEntry) {
                                // On a mismatch the setup restarts at step 0, with the error card
                                // shown and the title animated.
                                resetSetup()
                                AnimationCache.playAnimation(
                                    binding.tvTitle,
                                    requireContext(),
                                    lifecycleScope
                                )
                                binding.cardRemindError.show()
                                entryStep = 0
                                binding.tvTitle.text = getString(R.string.create_new_key)
                                binding.tvSubTitle.text = getString(R.string.draw_knock_sequence)
                            } else {
                                // On a match the second entry becomes confirmedPassword and is
                                // saved with the selected type.
                                confirmedPassword = secondEntry
                                binding.actionText.text = getString(R.string.confirm_password)
                                binding.ivBackground.setImageResource(R.drawable.bg_error_message_rectangle)
                                viewModel.savePassword(confirmedPassword, selectPasswordTypeModel)
                            }
                        }
                    } else {
                        // For non-knock types the step comes from the action text. The
                        // R.string.confirm label marks the first entry, and
                        // R.string.confirm_password marks the second.
                        if (binding.actionText.text == getString(R.string.confirm)) {
                            // The first step advances only when firstEntry is non-empty and
                            // entryStep is still 0, so clicks before any input, or after
                            // advancing, do nothing.
                            if (firstEntry != "" && entryStep == 0) {
                                val introText = resources.getString(R.string.knock_code_create_text)
                                binding.tvTitle.text = "$introText ${selectPasswordTypeModel.name}"
                                binding.actionText.text = getString(R.string.confirm_password)
                                binding.cardRemindError.hide()
                                // Every input view is reset, and the null-safe calls skip any
                                // binding that is null.
                                pinBinding?.indicatorView?.setStep(0)
                                pinBinding?.pinLockView?.clearEnteredPin()
                                knockBinding?.knockCodeIndicatorView?.setSequence(emptyList)
                                knockBinding?.knockCodeView?.clear()
                                patternBinding?.patternView?.clear()
                                entryStep++
                                binding.ivBackground.setImageResource(R.drawable.bg_error_message_rectangle)
                                binding.cardButton.hide()
                                binding.tvSubTitle.text = resources.getString(R.string.used_for_unlocking_apps)
                            }
                        } else if (binding.actionText.text == getString(R.string.confirm_password)) {
                            // The save is gated on a non-empty secondEntry but stores
                            // confirmedPassword, so that field must already be set before this
                            // click.
                            if (secondEntry != "") {
                                binding.cardButton.show()
                                // A PIN selection is replaced by the provider's PIN model before
                                // the event is tracked and the password is saved.
                                if (selectPasswordTypeModel.enum == PasswordType.TYPE_PIN) {
                                    selectPasswordTypeModel = passwordTypeProvider.findModel(PasswordType.TYPE_PIN)
                                }
                                analyticsFacade.trackEvent(AnalyticsEvent.PasscodeChanged(selectPasswordTypeModel.enum.type))
                                viewModel.savePassword(confirmedPassword, selectPasswordTypeModel)
                            }
                        }
                    }
                }
            }
        }
    }
}
