/*
 * Walks the user through picking a lock type (pattern, knock, 4- or 6-digit PIN), entering a
 * passcode and confirming it, then switches to a permission screen and finally a ready screen.
 * onCreate picks the starting type from a feature flag. initPasswordType then inflates the
 * matching widget into lockContainer and ends with resetSetupState, which returns the shared stage
 * and passcode fields to first entry. handlePasscodeInput reads passcodeStage and firstPasscode to
 * accept, confirm or reject input. onResume chooses between the setup layout and the permission
 * flow depending on whether settingsDataManager.passwordValueAfterRemoveEncrypt is non-empty and
 * whether the permissions are held.
 */
package com.jallania.applockpro.features.settings.presentation.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.assets.AnimationCache
import bindings.SetLockBinding
import app.permission.biometric.DelegatingObserver
import app.permission.biometric.SetLockAction
import app.permission.biometric.SetLockCallback
import app.permission.biometric.SetLockClickListener
import app.permission.biometric.setLockPaywallCoroutine
import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.databinding.SetLockPatternBinding
import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import dagger.hilt.android.AndroidEntryPoint
import app.settings.listeners.PasswordTypeDialog
import app.dispatch3.CaseDispatchFunction
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.conversation2.SwitchLambda
import dialogs.AllowNotificationDialogBinding
import appsettings.PasswordTypeList
import permissions.hasOverlayAndBatteryPermission
import app.paywall2.OnboardingPaywallManager
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.utils.BiometricUtil
import timber.log.Timber
import extensions.hide
import extensions.show
import viewext.resetCard
import app.viewmodel.PasswordViewModel

@AndroidEntryPoint
class SetLockActivity : Hilt_SetLockActivity() {
    /**
     * Lets updateReadyUI launch the paywall coroutine only once per activity instance; as a plain
     * field it starts false again after the activity is recreated.
     */
    private var readyUiShown = false
    private var _binding: SetLockBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so it must not be read before onCreate
     * assigns it.
     */
    val binding get() = _binding!!
    /**
     * Set in onCreate before the first initPasswordType call, and reassigned from
     * passwordTypeModels by initPasswordType and showPinLock; resetSetupState reads its name.
     */
    lateinit var selectPasswordTypeModel: PasswordTypeModel
    /**
     * DEFAULT_STEP means first entry; handlePasscodeInput treats any other value as the
     * confirmation step.
     */
    var passcodeStage = DEFAULT_STEP
    var firstPasscode = ""
    /**
     * Both passcode fields are cleared by resetSetupState.
     */
    var secondPasscode = ""
    /**
     * Set only when the confirmation matches; resetSetupState leaves it unchanged.
     */
    var confirmedPasscode = ""
    /** The last completed knock code, confirmed by the action click (SetLockClickListener). */
    var knockCodeResult = ""
    lateinit var viewModel: PasswordViewModel

    /* ---------------------- BINDINGS FOR COMPONENTS ---------------------- */
    var patternBinding: SetLockPatternBinding? = null
    /**
     * After initPasswordType at most one of these three bindings is non-null, because releaseViews
     * nulls all of them before one widget is inflated.
     */
    var pinBinding: SetLockPinBinding? = null
    var knockBinding: AllowNotificationDialogBinding? = null

    /**
     * Dismissed and cleared in onDestroy.
     */
    var dialog: PasswordTypeDialog? = null
    private var permissionsChecked: Boolean = false
    var screenStates: Boolean = false

    /* ---------------------- DATA ---------------------- */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var biometricUtil: BiometricUtil

    @Inject
    lateinit var onboardingPaywallManager: OnboardingPaywallManager

    /**
     * Supplies both the models that are looked up by enum and the display names written to
     * passwordTypeText.
     */
    private val passwordTypeModels = PasswordTypeList()

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    companion object {
        const val DEFAULT_STEP = 0

        /**
         * Handles passcode input and moves between the entry and confirmation stages.
         *
         * Workflow logic:
         * - Codes of three digits or fewer shake the message text
         * - First stage: stores the initial passcode
         * - Second stage: compares the confirmation with the initial passcode
         * - Mismatch: resets the setup and shows the error card
         *
         * @param host SetLockActivity instance providing state and UI access
         * @param enteredCode Current passcode input from user interaction
         */
        @JvmStatic
        fun handlePasscodeInput(host: SetLockActivity, enteredCode: String) {
            // Only codes of four or more characters are accepted; for example, "123" shakes the
            // message while "1234" goes on.
            if (enteredCode.length > 3) {
                if (host.passcodeStage == DEFAULT_STEP) {
                    // First step: initial passcode entry
                    host.firstPasscode = enteredCode
                    host.analyticsFacade.trackEvent(AnalyticsEvent.SetPasscodeEvents("Initial Passcode Entered"))
                    host.binding.cardButton.show()
                } else {
                    // Second step: Confirmation passcode verification
                    host.secondPasscode = enteredCode
                    // For example, first entry "1234" and confirmation "1243" do not match, so the
                    // setup is reset and firstPasscode is cleared, which means the user starts
                    // again from first entry.
                    if (host.firstPasscode == enteredCode) {
                        host.confirmedPasscode = host.secondPasscode
                        host.analyticsFacade.trackEvent(AnalyticsEvent.SetPasscodeEvents("Initial Passcode Verified"))
                        host.binding.cardButton.show()
                    } else {
                        // Confirmation mismatch - reset to initial state with error feedback
                        host.resetSetupState()
                        // Shown after the reset, and resetSetupState does not touch errorCard, so
                        // the error stays visible on the fresh first-entry screen.
                        host.binding.errorCard.show()
                        host.analyticsFacade.trackEvent(AnalyticsEvent.SetPasscodeEvents("Initial Passcode Verification Error"))
                        AnimationCache.playAnimation(host.binding.messageText, host, host.lifecycleScope)
                    }
                }
            } else {
                // Validation failure - insufficient length with shake animation
                AnimationCache.playAnimation(host.binding.messageText, host, host.lifecycleScope)
            }
        }
    }

/* ================== LIFECYCLE ================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView, and before initPasswordType, which
        // touches binding views.
        _binding = SetLockBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[PasswordViewModel::class]

        Timber.tag("SetLockActivity").d("started")

        setContentView(binding.root)

        // Read on every onCreate and copied into settingsDataManager, so openNewPermissionDialog
        // later passes the same value to the permission fragment.
        val is555Onboarding = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ONBOARDING_555_VERSION)
        with(Timber.Forest) {
            tag("APL-747")
            d(is555Onboarding.toString())
        }

        settingsDataManager.isOnBoarding555 = is555Onboarding

        // A true flag starts the user on the 6-digit PIN and a false flag on the 4-digit PIN.
        val defaultType = if (settingsDataManager.isOnBoarding555) "6 Digit Pin" else "4 Digit Pin"

        // Pick the initial lock type for the onboarding variant
        selectPasswordTypeModel = when (defaultType) {
            "Pattern" -> passwordTypeModels.findModel(PasswordType.TYPE_PATTERN)
            "4 Digit Pin" -> passwordTypeModels.findModel(PasswordType.TYPE_PIN_4_DIGIT)
            else -> passwordTypeModels.findModel(PasswordType.TYPE_PIN_6_DIGIT)
        }

        // Builds the widget and resets stage state before any listener or observer is attached.
        initPasswordType(selectPasswordTypeModel)

        binding.topImage.hide()

        binding.typeSelectorLayout.setOnClickListener(SetLockClickListener(this, 0))
        binding.actionText.setOnClickListener(SetLockClickListener(this, 1))

        // Registered with this activity as lifecycle owner, so changes are delivered only while
        // the activity is at least started.
        viewModel.passwordSaved.observe(
            this,
            DelegatingObserver(0, SetLockCallback(this, 1))
        )

        analyticsFacade.visitScreen("Lock Setup Screen")
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.tag("SetLockActivity").d("destroyed")

        releaseViews()
        // Clears the shared cache that AnimationCache.playAnimation uses, which
        // handlePasscodeInput calls with this activity as host.
        AnimationCache.cache.clear()
        dialog?.dismiss()
        dialog = null
        patternBinding = null
        pinBinding = null
        knockBinding = null
    }

    override fun onResume() {
        super.onResume()

        // The first two branches run the same UI steps and differ only in their log message.
        if (settingsDataManager.passwordValueAfterRemoveEncrypt.isNotEmpty() && !hasOverlayAndBatteryPermission(this)) {
            // Passcode set, permissions still missing
            Timber.tag("SetLockActivity").d("onResume permissions not done")

            // With the extra set, handleStartPermissions checks the permissions again and picks
            // the dialog or the ready screen. Without it, the permission dialog is opened even
            // when the permissions are granted.
            if (intent.getBooleanExtra("isCameSplash", false)) {
                handleStartPermissions()
            } else {
                openNewPermissionDialog()
            }

            // Hides every setup widget so that only the permission layout stays visible.
            binding.permissionLayout.show()
            binding.setupLayout.hide()
            binding.lockContainer.hide()
            binding.messageText.hide()
            binding.lockIcon.hide()
            binding.errorCard.hide()
            binding.cardButton.hide()
        } else if (settingsDataManager.passwordValueAfterRemoveEncrypt.isNotEmpty() && hasOverlayAndBatteryPermission(this)) {
            // Passcode set and all permissions granted
            Timber.tag("SetLockActivity").d("onResume all permissions done")

            if (intent.getBooleanExtra("isCameSplash", false)) {
                handleStartPermissions()
            } else {
                openNewPermissionDialog()
            }


            binding.permissionLayout.show()
            binding.setupLayout.hide()
            binding.lockContainer.hide()
            binding.messageText.hide()
            binding.lockIcon.hide()
            binding.errorCard.hide()
            binding.cardButton.hide()
        } else {
            // Normal flow
            Timber.tag("SetLockActivity").d("onResume normal flow")
            binding.permissionLayout.hide()
            binding.lockIcon.show()
            binding.errorCard.show()
            binding.cardButton.show()
            binding.setupLayout.show()
            // Runs on every resume in the normal flow, so the widget is rebuilt and any partly
            // entered passcode or pattern is discarded.
            initPasswordType(selectPasswordTypeModel)
        }
    }

/* ================== HELPERS ================== */

    /**
     * Releases the view bindings of all lock types (Pattern, PIN, Knock).
     *
     * Cleanup operations per lock type:
     * - Pattern Lock: clears the pattern view
     * - PIN Lock: clears the entered PIN and resets the step indicator
     * - Knock Lock: resets the knock indicator and clears the knock view
     */
    private fun releaseViews() {
        // Pattern Lock cleanup
        patternBinding?.patternView?.clear()

        // PIN Lock cleanup - clear keypad state and reset progress indicator
        pinBinding?.pinLockView?.clearEnteredPin()
        pinBinding?.indicatorView?.setStep(0)

        // Knock Lock cleanup - reset indicator and knock view
        knockBinding?.knockCodeIndicatorView?.clearIndicators()
        knockBinding?.knockCodeView?.clear()

        // Null out all binding references
        patternBinding = null
        pinBinding = null
        knockBinding = null
    }

    /**
     * Only 4 maps to the 4-digit type and name; any other count selects the 6-digit model, while
     * pinLength still receives digitCount as given.
     */
    private fun showPinLock(digitCount: Int) {
        // Removes any earlier widget so the container holds only the new keypad.
        binding.lockContainer.removeAllViews()

        // Map digit count to corresponding password type enum
        val passwordType = if (digitCount == 4) {
            PasswordType.TYPE_PIN_4_DIGIT
        } else {
            PasswordType.TYPE_PIN_6_DIGIT
        }

        selectPasswordTypeModel = passwordTypeModels.findModel(passwordType)

        // Update UI text to reflect current PIN type

        binding.passwordTypeText.text = if (digitCount == 4) {
            passwordTypeModels.pin4DigitModel.name
        } else {
            passwordTypeModels.pin6DigitModel.name
        }


        // Inflate PIN lock view binding
        val holder = SetLockPinBinding.inflate(layoutInflater)

        // Listener for PIN entry
        val listener = SwitchLambda(2, this, holder)
        val trustedPackages = emptyList<Nothing>()

        // Configure PIN view with digit count
        val pinView: PinLockView = holder.pinLockView
        // buttonImages receives an empty list, so the keypad keeps its default key images.
        pinView.configure(
            pinLength = digitCount,
            pinClickListener = listener,

            buttonImages = trustedPackages
        )
        // Starts the keypad empty right after it is configured.
        pinView.clearEnteredPin()

        // Configure progress indicator for PIN entry feedback
        val setupWidget = holder.indicatorView
        // The indicator's count must match the keypad's so its steps line up with the digits
        // entered.
        setupWidget.update(
            indicatorCount = digitCount,
            activeImageUrl = null,
            inactiveImageUrl = null
        )

        binding.lockContainer.addView(holder.root)
        // Kept so that releaseViews and resetSetupState can clear this keypad and its indicator
        // later.
        pinBinding = holder
    }

    private fun openNewPermissionDialog() {
        Timber.tag("SetLockActivity").d("openNewPermissionDialog called")

        // onResume can call this on every resume, so an existing NewPermissionFragment in the
        // container stops a second one from being stacked.
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) is NewPermissionFragment) return

        val is555Onboarding = settingsDataManager.isOnBoarding555
        val dialogFragment = NewPermissionFragment(SetLockAction(this, 0))

        val bundle = Bundle()
        bundle.putBoolean("arg_is_came_onboarding_555",is555Onboarding)

        dialogFragment.arguments = bundle

        // replace swaps out any fragment in the container, and addToBackStack lets Back pop the
        // permission fragment.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, dialogFragment, null)
            .addToBackStack("NewPermissionTag")
            .commit()
    }

    /**
     * Returns texts, icon, stage and every widget that is present to the first-entry state. It is
     * called at the end of initPasswordType and on a confirmation mismatch. errorCard visibility,
     * confirmedPasscode and knockCodeResult are left unchanged.
     */
    fun resetSetupState() {
        binding.cardButton.resetCard()
        binding.passwordTypeText.text = selectPasswordTypeModel.name
        binding.actionText.text = getString(2132017669)
        binding.messageText.text = resources.getString(2132018889)
        binding.tvTitle.text = getString(com.jallania.applockpro.R.string.set_password)
        binding.tvSubTitle.text = null
        // The stage goes back to first entry, so the next accepted code is stored as
        // firstPasscode.
        passcodeStage = DEFAULT_STEP
        firstPasscode = ""
        secondPasscode = ""
        binding.lockIcon.setImageResource(2131232113)

        /* widget resets ------------------------------------------------------ */
        patternBinding?.patternView?.clear()

        pinBinding?.indicatorView?.setStep(0)

        pinBinding?.pinLockView?.clearEnteredPin()


        // A List<Nothing> can be assigned to any List type, so one value clears both the knock
        // indicator sequence and viewModel.items.
        val empty = emptyList<Nothing>()
        knockBinding?.knockCodeIndicatorView?.apply {
            setSetupMode(true)
            setSequence(empty)
        }
        knockBinding?.knockCodeView?.clear()
        // initPasswordType calls this last, so any sequence its knock branch pushed from
        // viewModel.items is overwritten with the empty list in the same call.
        viewModel.items = empty
        binding.hintText.text =
            resources.getString(2132018890)
    }

    /**
     * Frees the current widget, builds the one for model.enum, and then resets setup state. Enums
     * not listed fall back to the 6-digit PIN.
     */
    fun initPasswordType(model: PasswordTypeModel) {
        Timber.tag("SetLockActivity").d("password type init: ${model.name}")

        // Must run before inflating, so the old widget's views are cleared and its binding is
        // dropped.
        releaseViews()

        when (model.enum) {
            PasswordType.TYPE_PATTERN -> {
                // Reassigned from passwordTypeModels by enum, so the field holds the list's
                // instance and not necessarily the model that was passed in.
                selectPasswordTypeModel = passwordTypeModels.findModel(PasswordType.TYPE_PATTERN)
                binding.lockContainer.removeAllViews()
                binding.passwordTypeText.text = passwordTypeModels.patternModel.name
                val holder = SetLockPatternBinding.inflate(layoutInflater)
                val onPatternDrawn = SetLockCallback(this, 3)


                val trigger = SetLockAction(this, 1)
                val visibility = SetLockAction(this, 2)


                // Configure pattern lock view
                val patternView: PatternView = holder.patternView
                patternView.configure(null, null, null, null, null, false, onPatternDrawn, trigger, visibility)
                binding.lockContainer.addView(holder.root)
                patternBinding = holder
            }

            PasswordType.TYPE_KNOCK
            -> {
                selectPasswordTypeModel = passwordTypeModels.findModel(PasswordType.TYPE_KNOCK)
                binding.lockContainer.removeAllViews()
                binding.passwordTypeText.text = passwordTypeModels.knockModel.name


                val holder = AllowNotificationDialogBinding.inflate(layoutInflater)

                // The cast throws ClassCastException if the layout's view is not a KnockIndicator.
                val provider = holder.knockCodeIndicatorView as KnockIndicator
                // Configure knock indicator in setup mode
                KnockIndicator.initIndicator(provider, isSetupMode = true)
                provider.setSetupMode(true)
                val pattern = viewModel.items
                // Only a non-empty stored sequence is pushed. Otherwise the indicator keeps the
                // state set by initIndicator and setSetupMode.
                if (pattern.isNotEmpty()) {
                    provider.setSequence(pattern)
                }

                // Setup knock pattern input view with callbacks
                val visibility = CaseDispatchFunction(16, this, holder)
                val onKnockPatternDrawn = SetLockCallback(this, 2)
                // The same cast rule applies: the view must be a KnockCodeView.
                val knockView = holder.knockCodeView as KnockCodeView
                knockView.initView(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    { _ -> visibility(knockView.getLastEnteredPassword().map { Character.digit(it, 10) }) },
                    onKnockPatternDrawn,
                    true
                )


                binding.lockContainer.addView(holder.root)
                // Kept so that releaseViews and resetSetupState can clear the indicator and the
                // knock view.
                knockBinding = holder

            }
            PasswordType.TYPE_PIN_4_DIGIT -> showPinLock(4)
            PasswordType.TYPE_PIN_6_DIGIT -> showPinLock(6)
            else -> showPinLock(6)
        }

        // Runs after the branch so the texts use the newly selected model's name and the new
        // widget starts empty.
        resetSetupState()
    }


    // Opens the permission flow, or the completed screen once permissions are granted
    fun handleStartPermissions() {
        // Checks the permissions against the application context each time it is called.
        if (!hasOverlayAndBatteryPermission(applicationContext)) {
            // Not granted: open permission dialog
            openNewPermissionDialog()
        } else {
            // Granted: show onboarding completed screen
            updateReadyUI()
        }

        // Runs on both branches, whether the permissions are missing or granted.
        analyticsFacade.updateUserProperties(null)
    }

    /**
     * Leaves only readyLayout visible. The screen visit and, on a first-launch onboarding, the
     * funnel event are tracked on every call, while the paywall coroutine runs only on the first
     * call.
     */
    fun updateReadyUI() {
        Timber.tag("SetLockActivity").d("updateReadyUI called")
        binding.readyLayout.show()
        binding.permissionLayout.hide()
        binding.setupLayout.hide()
        binding.lockContainer.hide()
        binding.messageText.hide()
        binding.lockIcon.hide()
        binding.errorCard.hide()
        binding.cardButton.hide()

        analyticsFacade.visitScreen("Permissions Completed")


        if (settingsDataManager.isFirstLaunchOnboarding()) {
            analyticsFacade.trackEvent(AnalyticsEvent.OnboardingFunnelStep("8_completed", "control"))
        }

        if (readyUiShown) return
        readyUiShown = true

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { setLockPaywallCoroutine() }
    }

}
