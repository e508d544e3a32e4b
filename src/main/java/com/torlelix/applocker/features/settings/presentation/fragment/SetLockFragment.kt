/*
 * Lets the user set a lock password of the type saved in settings: a 4- or 6-digit PIN, a pattern,
 * or a knock code. onCreateView resolves that type into selectPasswordTypeModel. onViewCreated
 * then links each input view to its indicator, shows only the matching input layout, configures
 * it, and attaches listener objects built with this fragment. handlePasswordInput keeps the entry
 * state across calls in entryStage, passwordOne, passwordTwo and confirmedPassword. resetState
 * clears both entries and every input view.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import databinding.FragmentSetLockBinding

import listener.ConnectListener
import listener.PinConnectListener

import passwordtypes.AlertTypeDialogBinding

import settings.SettingsDataManager

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import fragmentcallbacks.ClickListener
import fragmentcallbacks.LiveDataObserver

import com.torlelix.applocker.R
import com.torlelix.applocker.features.main.presentation.activity.MainActivity
import com.torlelix.applocker.features.settings.data.model.PasswordTypeModel

import dagger.hilt.android.AndroidEntryPoint

import events.PasswordTypeEvents

import theme.ThemeDataManager

import javax.inject.Inject

import viewutils.ViewUtils

import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView
import tr.com.sytavex.pinview.pinindicator.PinIndicator
import tr.com.sytavex.pinview.pinlockview.PinLockView

import textstyle.TextStyler

/**
 * Hilt injects settingsDataManager before onCreateView runs, and onCreateView reads it right away.
 */
@AndroidEntryPoint
class SetLockFragment : Hilt_SetLockFragment() {

    lateinit var binding: FragmentSetLockBinding
    /**
     * This is assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passwordOne: String
    lateinit var passwordTwo: String
    /**
     * This is written only when the second entry equals the first. onCreateView clears it to "".
     */
    var confirmedPassword = ""
    lateinit var selectPasswordTypeModel: PasswordTypeModel
    /**
     * While this is FIRST_ENTRY_STAGE, handlePasswordInput stores input as the first entry. Any
     * other value makes it treat input as the confirming entry. resetState sets it back to 0.
     */
    var entryStage = FIRST_ENTRY_STAGE
    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var pinListener: ThemeDataManager

    // Pin view components
    lateinit var pinLockView: PinLockView
    lateinit var pinIndicator: PinIndicator

    // Knock code view components
    lateinit var knockLockView: KnockLockView
    lateinit var knockIndicator: KnockIndicator

    var pendingPasscode: String? = null

    /**
     * A missing argument becomes the text "null" because of toString(), so it matches neither
     * "splash" nor "theme".
     */
    lateinit var fragmentName: String

    companion object {
        const val FIRST_ENTRY_STAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSetLockBinding.inflate(layoutInflater)
        passwordOne = ""
        passwordTwo = ""
        confirmedPassword = ""
        // This must be set here because onViewCreated and resetState both read it.
        selectPasswordTypeModel =
            AlertTypeDialogBinding().findModel(settingsDataManager.savedPasswordType())
        return binding.root
    }

    /**
     * resetState touches binding and the pin and knock views, which are set in onCreateView and
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetState()
    }
    /**
     * The status and navigation bars take active_item while this screen is resumed, and onStop
     * puts back background1. The divider color needs API 28 (P), so it sits inside a second check.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.active_item)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.active_item)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.navigationBarDividerColor =
                        ContextCompat.getColor(this, R.color.active_item)
                }
            }
        }
    }
    override fun onStop() {
        super.onStop()
        requireActivity().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.background1)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.background1)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.navigationBarDividerColor =
                        ContextCompat.getColor(this, R.color.background1)
                }
            }
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pin view initialization
        pinLockView = binding.pinLockView
        pinIndicator = binding.pinIndicatorView
        pinLockView.attachIndicator(pinIndicator)
        // This length of 6 holds only until setupPin sets 4 or 6 for the saved type.
        pinIndicator.setMaxPinLenght(6)
        pinIndicator.initIndicator(null, null)

        // Knock code view initialization
        knockLockView = binding.knockLockView
        knockIndicator = binding.knockIndicator
        knockLockView.setIndicator(knockIndicator)
        // This is the same limit of 8 that setupKnockLock applies again.
        knockIndicator.setMaxPinLenght(8)
        knockIndicator.clearPin()

        // Get fragmentName from bundle
        fragmentName = arguments?.getString("fragmentName").toString()

        // Update password type name
        val passwordTypeName = selectPasswordTypeModel.name
        binding.passwordTypeName.text = passwordTypeName

        // Set up UI elements
        (requireActivity() as MainActivity).hideBottomSheetAndBackground()

        // Set up click listeners
        binding.constSetupLock.setOnClickListener(ClickListener(this, 0))

        binding.btnContinue.setOnClickListener(ClickListener(this, 1))

        when (fragmentName) {
            "splash" -> {
                binding.toolbar.setAppBarText(resources.getString(R.string.set_password))
                binding.toolbar.setImgBackVisible(false)
            }
        }

        // The current selection is published before observing. LiveData hands its latest value to
        // a new observer once the view is started.
        PasswordTypeEvents.updateSelected(selectPasswordTypeModel)
        // The observer is bound to the fragment's view lifecycle, not the activity's lifecycle.
        PasswordTypeEvents.selected.observe(
            viewLifecycleOwner,
            LiveDataObserver(this),
        )

        // Every layout is hidden first, so at most the one matching the saved type is shown
        // afterwards. If no type matches, none is shown.
        hideAllPasswordLayouts()

        // Only the model whose enum equals the saved type acts. For example, TYPE_PIN_6_DIGIT
        // shows constPin and calls setupPin(6).
        AlertTypeDialogBinding().types.forEach { model ->
            if (settingsDataManager.savedPasswordType() == model.enum) {
                binding.passwordTypeName.text = model.name

                // A knock code gets the pattern wording. Every other type gets "set the" followed
                // by the model name.
                if (selectPasswordTypeModel.enum == PasswordType.TYPE_KNOCK) {
                    val patternName = resources.getString(R.string.set_the_pattern)
                    binding.setLockInfoText.text = patternName
                } else {
                    binding.setLockInfoText.text = "${resources.getString(R.string.set_the)} ${selectPasswordTypeModel.name}"
                }

                when (model.enum) {
                    PasswordType.TYPE_PIN -> {
                        // Plain TYPE_PIN shows the default model's name and uses 4 digits.
                        binding.passwordTypeName.text = AlertTypeDialogBinding().defaultModel.name
                        ViewUtils.show(binding.constPin)
                        setupPin(4)
                    }

                    PasswordType.TYPE_PIN_4_DIGIT -> {
                        ViewUtils.show(binding.constPin)
                        setupPin(4)
                    }

                    PasswordType.TYPE_PIN_6_DIGIT -> {
                        ViewUtils.show(binding.constPin)
                        setupPin(6)
                    }

                    PasswordType.TYPE_PATTERN -> {
                        ViewUtils.show(binding.constPattern)
                        setupPattern()
                    }

                    PasswordType.TYPE_KNOCK -> {
                        ViewUtils.show(binding.constKnockCode)
                        setupKnockLock()
                    }

                    else -> {
                    }
                }
            }
        }

        // The passcode argument is mapped to a type model. "TYPE_KNOCK" contains "TYPE_", so it
        // must equal an enum name exactly. "pattern" becomes "TYPE_PAT" and matches the first enum
        // whose name contains it. A string shorter than 3 characters makes substring throw. If
        // nothing matches, fallbackModel is used.
        if (fragmentName == "theme") {
            val typeList = AlertTypeDialogBinding()
            val passcode = arguments?.getString("passcode").toString()
            PasswordTypeEvents.updateSelected(
                typeList.types.firstOrNull {
                    val prefix = if (passcode.contains("TYPE_")) "" else "TYPE_"
                    if (prefix.isEmpty()) {
                        it.enum.toString() == passcode
                    } else {
                        it.enum.toString().contains(
                            prefix + passcode.substring(0, 3).uppercase(),
                        )
                    }
                }
                    ?.let {
                        // A match on plain TYPE_PIN is swapped for pinModel.
                        if (it.enum == PasswordType.TYPE_PIN) {
                            typeList.pinModel
                        } else {
                            it
                        }
                    } ?: typeList.fallbackModel,
            )
        }

        binding.toolbar.setImgBackClickListener(ClickListener(this, 2))
    }

    fun hideAllPasswordLayouts() {
        ViewUtils.hide(binding.constPin)
        ViewUtils.hide(binding.constPattern)
        ViewUtils.hide(binding.constKnockCode)
    }


    /**
     * This returns the screen to the first-entry state. It clears both entries, the pattern, the
     * PIN and knock indicators, and the knock views. It also rewrites the info text with the same
     * rule onViewCreated uses.
     */
    fun resetState() {
        binding.btnContinue.text = getString(R.string.set_the)
        if (selectPasswordTypeModel.enum == PasswordType.TYPE_KNOCK) {
            val patternName = resources.getString(R.string.set_the_pattern)
            binding.setLockInfoText.text = patternName
        } else {
            binding.setLockInfoText.text = "${resources.getString(R.string.set_the)} ${selectPasswordTypeModel.name}"
        }
        entryStage = 0
        passwordOne = ""
        passwordTwo = ""
        binding.imageView.setImageResource(R.drawable.ic_close)
        // The progress card is removed with gone.
        ViewUtils.gone(binding.cardButtonProgress)


        // Reset pattern view
        binding.patternView.clearPattern()

        // Reset pin views
        pinIndicator.clearPin()

        // Reset knock code views
        knockIndicator.resetPins()
        knockLockView.removeAllPasswords()
        knockLockView.clearWrongPassword()

        // Reset toolbar for splash
        if (fragmentName == "splash") {
            // For the splash flow, the toolbar title is restored to set_password.
            binding.toolbar.setAppBarText(resources.getString(R.string.set_password))
        }
    }

// ===== Pin Functions =====

    fun setupPin(maxPinLength: Int) {
        // Vibration follows the saved setting each time the PIN input is set up.
        pinLockView.setVibrateActive(settingsDataManager.isVibrateActive())
        // Earlier digits are removed before the new length is applied, so switching between 4 and
        // 6 digits starts empty.
        pinLockView.removeAllPins()
        pinIndicator.setMaxPinLenght(maxPinLength)
        pinIndicator.clearPin()
        // Index 1 is the same index the knock and pattern listeners receive.
        pinLockView.setOnConnectPinViewListener(PinConnectListener(this, 1))
    }

// ===== Knock Code Functions =====

    fun setupKnockLock() {
        // Vibration follows the saved setting, and any earlier knocks are removed before the limit
        // of 8 is applied.
        knockLockView.setVibrateActive(settingsDataManager.isVibrateActive())
        knockLockView.removeAllPasswords()
        knockIndicator.setMaxPinLenght(8)
        knockIndicator.resetPins()
        knockLockView.setOnConnectPinViewListener(ConnectListener(this, 1))
    }

// ===== Pattern Functions =====

    fun setupPattern() {
        binding.patternView.let {
            it.setVibrateActive(settingsDataManager.isVibrateActive())
            // The line-visibility setting is read on every setup, so changes to it show up on the
            // next call.
            it.setLineInVisible(settingsDataManager.isLineInVisible())
            it.clearPattern()
            it.setOnConnectPatternListener(ConnectListener(this, 1))
        }
    }

// ===== Shared Password Handler =====

    // The first entry is stored; a later entry must repeat it to be confirmed
    fun handlePasswordInput(pass: String) {
        // Input must be longer than 3 characters. "1234" passes, while "123" is styled as an error
        // and everything is reset.
        if (pass.length > 3) {
            if (entryStage == FIRST_ENTRY_STAGE) {
                passwordOne = pass
            } else {
                passwordTwo = pass
                // A mismatch resets to the first stage, shows the type-selection card, and styles
                // the reset info text as an error. The style is applied after resetState, so it
                // lands on the rewritten text.
                if (passwordOne != passwordTwo) {
                    resetState()
                    ViewUtils.show(binding.cardViewSelectPasswordType)
                    TextStyler.applyErrorStyle(binding.setLockInfoText, context)
                } else {
                    // The entry is confirmed only when both entries are equal, such as "1234"
                    // followed by "1234".
                    confirmedPassword = passwordTwo
                }
            }
        } else {
            // Here the error style is applied before resetState rewrites the info text.
            TextStyler.applyErrorStyle(binding.setLockInfoText, context)
            resetState()
        }
    }

}
