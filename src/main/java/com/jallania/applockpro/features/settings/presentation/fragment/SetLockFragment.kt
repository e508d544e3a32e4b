/*
 * Runs a lock setup screen where the user picks a 4- or 6-digit PIN, a pattern or a knock code,
 * enters it, and must enter it a second time to confirm it. selectPasswordType puts one input view
 * into flSetup and keeps only that view's binding non-null, then calls resetSetup, which clears
 * the entries, the step and every input widget that is still bound. PIN and pattern input reach
 * onInputEntered, which stores the first entry and accepts the second only if it matches. The
 * knock view does not use onInputEntered: it writes its digits into viewModel.items and
 * knockCodeResult. The window's bar colours switch to the setup background on resume and back to
 * the app background on stop.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import app.assets.AnimationCache
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bindings.SetLockBinding
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.databinding.SetLockPatternBinding
import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AllowNotificationDialogBinding
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import appsettings.PasswordTypeList
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import app.viewmodel.PasswordViewModel
import app.settings.listeners.loadPasswordType
import app.settings.listeners.SetLockCallback
import app.settings.listeners.SetLockClickListener

@AndroidEntryPoint
class SetLockFragment : Hilt_SetLockFragment() {
    lateinit var binding: SetLockBinding
    lateinit var viewModel: PasswordViewModel
    val passwordTypeProvider = PasswordTypeList()
    var patternBinding: SetLockPatternBinding? = null
    var pinBinding: SetLockPinBinding? = null
    var knockBinding: AllowNotificationDialogBinding? = null
    /**
     * firstEntry holds the entry made while entryStep is 0, and secondEntry the one made at any
     * other step; in this code entryStep is only ever set back to 0.
     */
    var firstEntry: String = ""
    var secondEntry: String = ""
    var entryStep = 0
    private var setupTitle: String? = null
    lateinit var selectPasswordTypeModel: PasswordTypeModel
    /**
     * Set only when the second entry matches the first; resetSetup does not clear it, so after a
     * reset the pattern callbacks can still see an earlier confirmed value.
     */
    var confirmedPassword: String = ""
    lateinit var fragmentName: String
    /** The last completed knock code, confirmed by the button (SetLockClickListener). */
    var knockCodeResult = ""

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so viewModel.items lives as long as the
        // fragment's ViewModel store and not just the view.
        viewModel = ViewModelProvider(this).get(PasswordViewModel::class.java)
        // A missing argument gives the text "null", because toString on a null String? returns
        // that word.
        fragmentName = arguments?.getString("fragmentName").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SetLockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AnimationCache.cache.clear()
        // binding is lateinit and only set in onCreateView, so this check keeps resetSetup from
        // running against a view that was never created.
        if (::binding.isInitialized) {
            resetSetup()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // These setup colours stay while the screen is visible; onStop restores app_bg to all
        // three bars.
        activity.window.statusBarColor = activity.getColor(R.color.setup_pattern_bg)
        activity.window.navigationBarColor = activity.getColor(2131099970)
        // navigationBarDividerColor exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            activity.window.navigationBarDividerColor = activity.getColor(2131099970)
        }
    }

    override fun onStop() {
        super.onStop()
        val activity = requireActivity()
        activity.window.statusBarColor = activity.getColor(R.color.app_bg)
        activity.window.navigationBarColor = activity.getColor(R.color.app_bg)
        if (Build.VERSION.SDK_INT >= 28) {
            activity.window.navigationBarDividerColor = activity.getColor(R.color.app_bg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine is tied to the view's lifecycle and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Default type to use
            selectPasswordTypeModel = passwordTypeProvider.findModel(PasswordType.TYPE_PIN_6_DIGIT)
            // This default lasts only until loadPasswordType applies the stored type.
            binding.tvSelectedPasswordType.text = passwordTypeProvider.pin6DigitModel.name
            selectPasswordType(selectPasswordTypeModel)
            // The stored type (or the theme's), and the type picker's and the button's listeners.
            loadPasswordType()
        }
        // Only a successful save goes back; a failed one leaves the setup open.
        viewModel.passwordSaved.observe(viewLifecycleOwner, SetLockCallback(this, 3))
        // Close Setup
        binding.btnClose.setOnClickListener(SetLockClickListener(this, 0))

        analyticsFacade.visitScreen("Lock Setup Screen")
    }

    /**
     * Switching type throws away the old input view and any partial entry, because resetSetup runs
     * after every branch. An unknown type falls back to the 6-digit PIN.
     */
    fun selectPasswordType(type: PasswordTypeModel) {
        when (type.enum) {
            PasswordType.TYPE_PIN_6_DIGIT -> setupPinLock(6)
            PasswordType.TYPE_PIN_4_DIGIT -> setupPinLock(4)
            PasswordType.TYPE_PATTERN -> {
                selectPasswordTypeModel = passwordTypeProvider.findModel(PasswordType.TYPE_PATTERN)
                binding.flSetup.removeAllViews()
                pinBinding = null
                knockBinding = null
                binding.tvSelectedPasswordType.text = passwordTypeProvider.patternModel.name

                val patternLockBinding = SetLockPatternBinding.inflate(layoutInflater)
                // The first callback sends the finished pattern to onInputEntered. The other two
                // act only at step 0: they show cardRemindError when a first entry exists without
                // a confirmed password, and show the button again once a password is confirmed.
                patternLockBinding.patternView.configure(
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    { pattern -> onInputEntered(pattern) },
                    {
                        // This callback differs from the next one only in also showing
                        // cardRemindError when a confirmed password exists.
                        if (entryStep == 0 && firstEntry != "" && confirmedPassword == "") {
                            binding.cardRemindError.show()
                        } else if (entryStep == 0 && confirmedPassword != "") {
                            binding.cardButton.show()
                            binding.cardRemindError.show()
                        }
                    },
                    {
                        if (entryStep == 0 && firstEntry != "" && confirmedPassword == "") {
                            binding.cardRemindError.show()
                        } else if (entryStep == 0 && confirmedPassword != "") {
                            binding.cardButton.show()
                        }
                    }
                )

                binding.flSetup.addView(patternLockBinding.root)

                patternBinding = patternLockBinding
            }

            PasswordType.TYPE_KNOCK -> {
                selectPasswordTypeModel = passwordTypeProvider.findModel(PasswordType.TYPE_KNOCK)
                binding.flSetup.removeAllViews()
                pinBinding = null
                patternBinding = null
                binding.tvSelectedPasswordType.text = passwordTypeProvider.knockModel.name

                // Knock input uses AllowNotificationDialogBinding, with an indicator view for the
                // sequence and a view that takes the knocks.
                val knockCodeBinding = AllowNotificationDialogBinding.inflate(layoutInflater)
                knockCodeBinding.knockCodeIndicatorView.setupInitialIndicators()
                knockCodeBinding.knockCodeIndicatorView.setSetupMode(true)
                if (viewModel.items.isNotEmpty()) {
                    knockCodeBinding.knockCodeIndicatorView.setSequence(viewModel.items)
                }

                knockCodeBinding.knockCodeView.initView(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    { _ ->
                        val solution = knockCodeBinding.knockCodeView.getLastEnteredPassword().map { Character.digit(it, 10) }
                        viewModel.items = solution
                        knockCodeResult = solution.joinToString("")
                        knockCodeBinding.knockCodeIndicatorView.setSequence(solution)
                        // The button compares the two knocked codes (SetLockClickListener), whatever
                        // their length; it shows from the fourth knock.
                        if (solution.size > 3) binding.cardButton.show()
                    },
                    {
                        // The other knock callback puts the knock code's first-line prompt back
                        // into the title.
                        binding.tvTitle.text = resources.getString(
                            R.string.setup_knock_code_first_line
                        )
                    },
                    true
                )
                binding.flSetup.addView(knockCodeBinding.root)
                knockBinding = knockCodeBinding
            }

            else -> setupPinLock(6)
        }
        resetSetup()
    }

    private fun setupPinLock(length: Int) {
        binding.flSetup.removeAllViews()
        patternBinding = null
        knockBinding = null
        // Only a length of exactly 4 maps to the 4-digit type; any other length maps to the
        // 6-digit one.
        val type = if (length == 4) PasswordType.TYPE_PIN_4_DIGIT else PasswordType.TYPE_PIN_6_DIGIT
        selectPasswordTypeModel = passwordTypeProvider.findModel(type)

        binding.tvSelectedPasswordType.text = if (length == 4) {
            passwordTypeProvider.pin4DigitModel.name
        } else {
            passwordTypeProvider.pin6DigitModel.name
        }

        val screenHolder = SetLockPinBinding.inflate(layoutInflater)
        val pinLockView = screenHolder.pinLockView
        // The callback ignores partial input and reads the finished PIN from the view, not from
        // the callback's arguments.
        pinLockView.configure(length, { complete, _ -> if (complete) onInputEntered(pinLockView.enteredPin) }, emptyList())
        pinLockView.clearEnteredPin()
        // The indicator is sized to the same length as the PIN so it shows one mark per digit.
        screenHolder.indicatorView.update(length, null, null)

        binding.flSetup.addView(screenHolder.root)
        // Keeping this binding lets resetSetup clear the PIN view and its indicator later.
        pinBinding = screenHolder
    }

    // The first entry is stored; the second one must match it to be confirmed
    fun onInputEntered(input: String) {
        // Entries of three characters or fewer are rejected with an animation, so a knock code
        // needs four taps ("1234").
        if (input.length > 3) {
            // At step 0 the entry is only stored and the button shown; no comparison happens here.
            if (entryStep == 0) {
                firstEntry = input
                binding.cardButton.show()
            } else {
                secondEntry = input
                if (firstEntry != secondEntry) {
                    // On a mismatch both entries are cleared and entryStep goes back to 0. For
                    // example, "1234" then "1243" starts over, while "1234" then "1234" sets
                    // confirmedPassword to "1234".
                    resetSetup()
                    binding.cardRemindError.show()
                    AnimationCache.playAnimation(
                        binding.tvSubTitle,
                        requireContext(),
                        lifecycleScope
                    )
                } else {
                    confirmedPassword = secondEntry
                    binding.cardButton.show()
                }
            }
        } else {
            // A short entry stores nothing and leaves entryStep unchanged, so the user retries the
            // same step.
            AnimationCache.playAnimation(binding.tvSubTitle, requireContext(), lifecycleScope)
        }
    }

    /**
     * Called after every type change, after a mismatch and in onDestroy. It reads
     * selectPasswordTypeModel, so that model must already be set.
     */
    fun resetSetup() {
        // Hiding the button means it shows again only once a new entry is accepted.
        binding.cardButton.hide()
        binding.actionText.text = getString(R.string.confirm)
        // Set drop down name
        binding.tvSelectedPasswordType.text = selectPasswordTypeModel.name
        // Set default title
        binding.tvTitle.text = getString(R.string.enter_the_password)
        // Set subtitle
        if (selectPasswordTypeModel.enum == PasswordType.TYPE_KNOCK) {
            binding.tvSubTitle.text = resources.getString(R.string.setup_knock_code_first_line)
        } else {
            // The subtitle joins the prompt and the type name with a space, so it shows the prompt
            // text followed by the type's name.
            binding.tvSubTitle.text = resources.getString(R.string.enter_the_password) + " " + selectPasswordTypeModel.name
        }
        // Set next entry setup
        entryStep = 0
        firstEntry = ""
        secondEntry = ""
        binding.ivBackground.setImageResource(R.drawable.initial_wallpaper_gradient)
        // Reset pattern
        patternBinding?.patternView?.clear()
        // Reset pin input
        pinBinding?.indicatorView?.setStep(0)
        pinBinding?.pinLockView?.clearEnteredPin()
        // Reset knock code
        knockBinding?.knockCodeIndicatorView?.setSequence(emptyList())
        knockBinding?.knockCodeView?.clear()
        // Emptying viewModel.items clears the knock sequence held by the ViewModel as well as the
        // one on screen.
        viewModel.items = emptyList()
        // The error text is only reset here; showing it is left to the cards that other steps
        // reveal.
        binding.tvError.text = resources.getString(R.string.try_again_error)
    }
}
