/*
 * Lets the user create a lock credential as a 4- or 6-digit PIN, a pattern or a knock code by
 * entering it twice. The chosen type arrives through PasswordTypeViewModel's LiveData. It decides
 * which input panel is visible and which listener is wired. PIN and pattern input flow through
 * enteredPassword into passwordOne and passwordTwo, while knock input is held in knockCodeResult
 * until the button is pressed. passwordCount and the button's label together hold the phase, first
 * entry or confirmation. On a match the hashed credential and its type are stored, the lock
 * service is flagged, and navigation follows the "fragmentName" argument.
 */
package com.torlelix.applocker.presentation.lock

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import animation.ErrorAnimator
import animation.ViewSwitcherUtils
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.data.local.OverlayViewDataClass
import com.torlelix.applocker.data.local.OverlayViewDataClassGenerate
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.data.local.isSame
import com.torlelix.applocker.data.local.lock.PasswordTypeModel
import com.torlelix.applocker.databinding.FragmentSetLockBinding
import com.torlelix.applocker.service.AppLockService
import dagger.hilt.android.AndroidEntryPoint
import datamanager.SettingsDataManager
import datamanager.ThemeDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView
import tr.com.sytavex.patternview.PatternView
import tr.com.sytavex.pinview.pinindicator.PinIndicator
import tr.com.sytavex.pinview.pinlockview.PinLockView
import util.FragmentUtils
import util.ViewUtils
import javax.inject.Inject

@AndroidEntryPoint
class SetLockFragment : Hilt_SetLockFragment() {
    lateinit var binding: FragmentSetLockBinding
    lateinit var fragmentName : String
    /**
     * 0 while the first entry is collected and 1 while the confirmation is collected; every reset
     * sets it back to 0.
     */
    var passwordCount = 0
    /**
     * passwordOne and passwordTwo start as "" in onCreateView and return to "" in resetPassword,
     * so "" means that step has no entry yet.
     */
    lateinit var passwordOne: String
    lateinit var passwordTwo: String
    /**
     * Set only when both entries matched; this is the value that is hashed and saved.
     */
    lateinit var passwordResult: String
    /**
     * Latest knock sequence of four or more knocks, passed to createAndSaveKnockCodePassword when
     * the button is pressed.
     */
    lateinit var knockCodeResult: String
    /**
     * Type being created; it starts from the stored type and is replaced by each LiveData
     * emission.
     */
    lateinit var selectPasswordTypeModel: PasswordTypeModel
    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var themeDataManager: ThemeDataManager
    /**
     * Built in onCreateView from the two data managers; it supplies the stored type and the
     * vibration and line-visibility options for the input views.
     */
    lateinit var overlayData: OverlayViewDataClass
    lateinit var pinLockView: PinLockView
    lateinit var pinIndicator: PinIndicator
    lateinit var knockLockView: KnockLockView
    lateinit var knockIndicator: KnockIndicator

    /**
     * Handles the button for PIN and pattern types, using the button's label as the phase. With
     * the "create" label, a recorded first entry moves to confirmation, and all input views are
     * cleared so the second entry starts empty. With the "confirm" label, it saves only if
     * passwordTwo is non-empty. That holds only after a matching second entry, because a mismatch
     * runs resetPassword, which clears passwordTwo and restores the "create" label.
     */
    @SuppressLint("SetTextI18n")
    private fun createAndSave() {
        if (binding.btnCreateAndSave.text == getString(R.string.create)) {
            if (passwordOne != "" && passwordCount == 0) {
                binding.setLockInfoText.text =
                    resources.getString(R.string.cap_enter) + " " + selectPasswordTypeModel.name
                binding.btnCreateAndSave.text = getString(R.string.confirm)
                ViewUtils.invisible(binding.cardViewSelectPasswordType)
                pinIndicator.resetIndicator()
                pinLockView.clearpinEnteredList()
                knockIndicator.resetIndicator()
                knockLockView.clearpinEnteredList()
                knockLockView.removeAllIndicator()
                binding.patternView.clearPattern()
                passwordCount += 1
                binding.imageViewLockCount.setImageResource(R.drawable.bulk_enable)
                ViewUtils.invisible(binding.cardButtonProgress)
                if(fragmentName == "splash"){ binding.customToolbarSetLock.setAppBarText(resources.getString(R.string.verify_passcode))}
            }
        } else if (binding.btnCreateAndSave.text == getString(R.string.confirm)) {
            if (passwordTwo != "") {
                ViewUtils.visible(binding.cardButtonProgress)
                CoroutineScope(Dispatchers.Main).launch { ViewSwitcherUtils.showProgress(binding.switcher,binding.progress) }
                // The plain PIN type is saved as the default PIN type
                if(selectPasswordTypeModel.enum == PasswordType.TYPE_PIN){
                    selectPasswordTypeModel = PasswordTypeMapper().getDefaultPinType()
                }
                settingsDataManager.setPassword(PasswordHasher().hash(passwordResult))
                // This check must run before setPasswordType below; afterwards the stored type
                // would equal the new one and the theme reset could never happen. Changing the
                // type returns to the default theme with no custom theme.
                if(!isSame(settingsDataManager.getPasswordType(),selectPasswordTypeModel.enum.name)){
                    themeDataManager.setThemeType("THEME_TYPE_DEFAULT")
                    themeDataManager.setCustomTheme(null)
                }
                settingsDataManager.setPasswordType(selectPasswordTypeModel.enum.name)
                AppLockService.setPasswordChanged(true)
                // The 1.5-second wait lets the progress view show before leaving. It runs in the
                // view's lifecycle scope, so it is cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1500)
                    // "splash" goes forward to startFragment, while "theme" and any other value go
                    // back. Each branch logs the type under Setup, Themes or Settings.
                    if(fragmentName == "splash"){
                        FragmentUtils.navigateTo(this@SetLockFragment,R.id.startFragment)
                        AnalyticsTracker.getInstance(requireContext()).logEvent("Setup",selectPasswordTypeModel.enum.type)
                    }else if(fragmentName == "theme"){
                        AnalyticsTracker.getInstance(requireContext()).logEvent("Themes",selectPasswordTypeModel.enum.type)
                        FragmentUtils.navigateBack(this@SetLockFragment)
                    }else{
                        AnalyticsTracker.getInstance(requireContext()).logEvent("Settings",selectPasswordTypeModel.enum.type)
                        FragmentUtils.navigateBack(this@SetLockFragment)
                    }

                }
            }
        }
    }
    /**
     * Knock-code version that records and compares in one step. The first call stores the code as
     * passwordOne and switches to confirmation; the second call compares. A mismatch shakes the
     * hint, resets, and shows the type picker again. A match saves at once, without the delay used
     * in createAndSave.
     */
    @SuppressLint("SetTextI18n")
    private fun createAndSaveKnockCodePassword(knockCodeEntered: String) {
        if (passwordCount == 0) {
            passwordOne = knockCodeEntered
            knockIndicator.resetIndicator()
            knockLockView.clearpinEnteredList()
            knockLockView.removeAllIndicator()
            binding.btnCreateAndSave.text = getString(R.string.confirm)
            ViewUtils.invisible(binding.cardViewSelectPasswordType)
            binding.imageViewLockCount.setImageResource(R.drawable.bulk_enable)
            ViewUtils.invisible(binding.cardButtonProgress)
            passwordCount += 1
            binding.setLockInfoText.text =
                resources.getString(R.string.cap_enter) + " " + selectPasswordTypeModel.name
            if(fragmentName == "splash"){ binding.customToolbarSetLock.setAppBarText(resources.getString(R.string.verify_passcode))}
        } else {
            passwordTwo = knockCodeEntered
            if (passwordOne != passwordTwo) {
                resetPassword()
                ErrorAnimator.shake(binding.setLockInfoText,context)
                ViewUtils.visible(binding.cardViewSelectPasswordType)
                passwordCount = 0
                binding.setLockInfoText.text = resources.getString(R.string.knock_confirm)
                if(fragmentName == "splash"){ binding.customToolbarSetLock.setAppBarText(resources.getString(R.string.set_passcode))}
            } else {
                passwordResult = passwordTwo
                binding.btnCreateAndSave.text = getString(R.string.confirm)
                binding.imageViewLockCount.setImageResource(R.drawable.bulk_enable)
                ViewUtils.invisible(binding.cardButtonProgress)
                ViewSwitcherUtils.showProgress(binding.switcher,binding.progress)
                settingsDataManager.setPassword(PasswordHasher().hash(passwordResult))
                // As in createAndSave, the type comparison comes before setPasswordType so a type
                // change still resets the theme.
                if(!isSame(settingsDataManager.getPasswordType(),selectPasswordTypeModel.enum.name)){
                    themeDataManager.setThemeType("THEME_TYPE_DEFAULT")
                    themeDataManager.setCustomTheme(null)
                }
                settingsDataManager.setPasswordType(selectPasswordTypeModel.enum.name)
                AppLockService.setPasswordChanged(true)
                if(fragmentName == "splash"){
                    FragmentUtils.navigateTo(this@SetLockFragment,R.id.startFragment)
                    AnalyticsTracker.getInstance(requireContext()).logEvent("Setup",selectPasswordTypeModel.enum.type)
                }else if(fragmentName == "theme"){
                    AnalyticsTracker.getInstance(requireContext()).logEvent("Themes",selectPasswordTypeModel.enum.type)
                    FragmentUtils.navigateBack(this@SetLockFragment)
                }else{
                    AnalyticsTracker.getInstance(requireContext()).logEvent("Settings",selectPasswordTypeModel.enum.type)
                    FragmentUtils.navigateBack(this@SetLockFragment)
                }
            }
        }
    }

    /**
     * Receives a finished PIN or pattern string. Three characters or fewer are rejected with a
     * shake and a full reset. Otherwise the first call fills passwordOne, and a later call fills
     * passwordTwo and compares. Example: with passwordOne "1234", an entry of "1243" differs and
     * everything returns to the first step. "1234" again sets passwordResult and leaves
     * passwordTwo non-empty, so the confirm press can save. Only createAndSave advances
     * passwordCount.
     */
    @SuppressLint("SetTextI18n")
    private fun enteredPassword(enteredPasscode: String) {
        // A 4-digit PIN meets this minimum exactly.
        if (enteredPasscode.length > 3) {
            if (passwordCount == 0) {
                passwordOne = enteredPasscode
            } else {
                passwordTwo = enteredPasscode
                if (passwordOne != passwordTwo) {
                    resetPassword()
                    ViewUtils.visible(binding.cardViewSelectPasswordType)
                    ErrorAnimator.shake(binding.setLockInfoText,context)
                } else {
                    passwordResult = passwordTwo
                }
            }
        } else {
            ErrorAnimator.shake(binding.setLockInfoText,context)
            resetPassword()
        }
    }
    /**
     * Binds each indicator to its input view. The 6 and 8 maximums are starting values;
     * savePinView and saveKnockCodeView set them again for each type.
     */
    private fun initializePinView() {
        pinLockView = binding.pinLockView
        pinIndicator = binding.pinIndicatorView
        pinLockView.attachIndicator(pinIndicator)
        pinIndicator.setMaxPinLenght(6)
        pinIndicator.initView()
        knockLockView = binding.knockLockView
        knockIndicator = binding.knockIndicator
        knockLockView.attachIndicator(knockIndicator)
        knockIndicator.setMaxPinLenght(8)
        knockIndicator.initView()
    }
    /**
     * Pushes the current type, then observes. Each emission, whether the initial one, a choice
     * from the type picker or the "theme" argument, resets entries, hides all panels and shows
     * only the matching one. A plain TYPE_PIN emission leaves every panel hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun observerSetPasswordTypeListener() {
        PasswordTypeViewModel.selectPasswordType(selectPasswordTypeModel)

        PasswordTypeViewModel.getPasswordTypeLiveData().observe(viewLifecycleOwner) {
            binding.dropdownPasscode.setText(it.name)
            selectPasswordTypeModel = it
            binding.setLockInfoText.text = resources.getString(R.string.create) + " " + selectPasswordTypeModel.name
            resetPassword()
            resetLayout()

            when (it.enum) {
                PasswordType.TYPE_PIN -> {}
                PasswordType.TYPE_KNOCK -> {ViewUtils.visible(binding.constKnockCode);saveKnockCodeView(8)}
                PasswordType.TYPE_PATTERN -> { ViewUtils.visible(binding.constPattern);savePassPatternView()}
                PasswordType.TYPE_PIN_4_DIGIT -> {ViewUtils.visible(binding.constPin);savePinView(4)}
                PasswordType.TYPE_PIN_6_DIGIT -> {ViewUtils.visible(binding.constPin);savePinView(6)}
            }
        }
    }

    /**
     * Hides all three panels so that only the panel the caller shows next remains visible.
     */
    private fun resetLayout() {
        ViewUtils.gone(binding.constPin)
        ViewUtils.gone(binding.constPattern)
        ViewUtils.gone(binding.constKnockCode)
    }
    @SuppressLint("SetTextI18n")
    private fun resetPassword() {
        binding.btnCreateAndSave.text = getString(R.string.create)
        if(selectPasswordTypeModel.enum == PasswordType.TYPE_KNOCK) binding.setLockInfoText.text = resources.getString(R.string.knock_confirm) else binding.setLockInfoText.text = resources.getString(R.string.create) + " " + selectPasswordTypeModel.name
        passwordCount = 0
        passwordOne = ""
        passwordTwo = ""
        binding.imageViewLockCount.setImageResource(R.drawable.bulk_disable)
        ViewUtils.invisible(binding.cardButtonProgress)
        binding.patternView.clearPattern()
        pinIndicator.resetIndicator()
        knockIndicator.resetIndicator()
        knockLockView.clearpinEnteredList()
        knockLockView.removeAllIndicator()
        if(fragmentName == "splash"){ binding.customToolbarSetLock.setAppBarText(resources.getString(R.string.set_passcode))}
    }

    /**
     * Reapplies the vibration setting and length limit, then reports on every knock. The button
     * card appears and knockCodeResult is updated only once four or more knocks are in. Fewer
     * knocks hide the card and keep the previous value.
     */
    private fun saveKnockCodeView(maxLenght : Int) {
        knockLockView.setVibrateActive(overlayData.vibration.isVibrationOnTouch())
        knockLockView.clearpinEnteredList()
        knockIndicator.setMaxPinLenght(maxLenght)
        knockIndicator.resetIndicator()
        knockLockView.setOnConnectPinViewListener(object :
            KnockLockView.OnConnectPinViewListener {
            override fun onKnockComplete(pin: String?) {}
            override fun onKnockEntered(pin: String?) {
                val  size = pin?.length!!
                // A knock code needs at least four knocks
                if(size >= 4) {
                    ViewUtils.visible(binding.cardButtonProgress)
                    knockCodeResult = pin!!
                }else{
                    ViewUtils.invisible(binding.cardButtonProgress)
                }
            }
        })
    }

    /**
     * Applies the vibration and line-visibility settings from overlayData. A finished pattern goes
     * to enteredPassword. The button card is hidden while drawing and shown when the gesture ends.
     */
    private fun savePassPatternView() {
        binding.patternView.setVibrateActive(overlayData.vibration.isVibrationOnTouch())
        binding.patternView.setLineInVisible(overlayData.isVisibleLine())
        binding.patternView.clearPattern()
        binding.patternView.setOnConnectPatternListener(object : PatternView.OnConnectPatternListener {
            override fun onPatternDetected(pass: String) { enteredPassword(pass) }
            override fun onPatternStart() { ViewUtils.invisible(binding.cardButtonProgress)}
            override fun onPatternEnd() { ViewUtils.visible(binding.cardButtonProgress)}
        }
        )
    }

    /**
     * Sets vibration and the maximum digit count of 4 or 6, clears entries, and wires the
     * listener. Deleting or resetting hides the button card; a complete non-null PIN shows it and
     * goes to enteredPassword.
     */
    private fun savePinView(maxLenght:Int) {
        pinLockView.setVibrateActive(overlayData.vibration.isVibrationOnTouch())
        pinLockView.clearpinEnteredList()
        pinIndicator.setMaxPinLenght(maxLenght)
        pinIndicator.resetIndicator()

        pinLockView.setOnConnectPinViewListener(object : PinLockView.PatternListener{
            override fun onPinAdded() {}
            override fun onPinReset() { ViewUtils.invisible(binding.cardButtonProgress)}
            override fun onPinDeleted() { ViewUtils.invisible(binding.cardButtonProgress)}
            override fun onPinComplete(pin: String?) { if(pin!=null){ViewUtils.visible(binding.cardButtonProgress);enteredPassword(pin) }}
        })
    }
    /**
     * Shows the panel for the type stored in overlayData by scanning the mapper's type list for
     * the matching enum. A stored TYPE_PIN is shown as the default PIN type on the 4-digit panel.
     * The hint uses selectPasswordTypeModel, which onCreateView derived from the same stored type.
     */
    @SuppressLint("SetTextI18n")
    private fun showPasswordType() {
        resetLayout()

        for(i in PasswordTypeMapper().getPasswordTypes()){
            if(overlayData.password.passwordType == i.enum) {
                binding.dropdownPasscode.setText(i.name)
                if(selectPasswordTypeModel.enum == PasswordType.TYPE_KNOCK) binding.setLockInfoText.text = resources.getString(R.string.knock_confirm) else binding.setLockInfoText.text = resources.getString(R.string.create) + " " + selectPasswordTypeModel.name
                when (i.enum) {
                    PasswordType.TYPE_PIN -> {    binding.dropdownPasscode.setText(PasswordTypeMapper().getDefaultPinType().name); ViewUtils.visible(binding.constPin);savePinView(4) }
                    PasswordType.TYPE_PIN_4_DIGIT ->{ ViewUtils.visible(binding.constPin);savePinView(4)}
                    PasswordType.TYPE_PIN_6_DIGIT ->{ ViewUtils.visible(binding.constPin);savePinView(6)}
                    PasswordType.TYPE_PATTERN -> {ViewUtils.visible(binding.constPattern);savePassPatternView()}
                    PasswordType.TYPE_KNOCK -> {ViewUtils.visible(binding.constKnockCode);saveKnockCodeView(8)}
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // Built before the binding so selectPasswordTypeModel can be derived from the stored type
        // below.
        overlayData = OverlayViewDataClassGenerate.generateOverlayView(settingsDataManager,themeDataManager)
        binding = FragmentSetLockBinding.inflate(layoutInflater)
        // Set to "" so the "" comparisons in createAndSave and enteredPassword work before any
        // input.
        passwordOne = ""
        passwordTwo = ""
        passwordResult = ""
        selectPasswordTypeModel = PasswordTypeMapper().getByType(overlayData.password.passwordType)
        return binding.root
    }
    /**
     * Clears entries and input views when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetPassword()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, since the listeners and resetPassword below use pinLockView,
        // pinIndicator, knockLockView and knockIndicator.
        initializePinView()

        // A missing argument becomes the string "null", which falls into the non-splash, non-theme
        // branches everywhere.
        fragmentName = arguments?.getString("fragmentName").toString()
        binding.dropdownPasscode.setText(selectPasswordTypeModel.name)

        // Opens the type picker with the current type; its choice comes back through
        // PasswordTypeViewModel.
        binding.btnSelectPassType.setOnClickListener {
            FragmentUtils.navigateDirections(this,SetLockFragmentDirections.actionSetLockFragmentToSelectPassword(selectPasswordTypeModel))
        }

        // Knock codes take their own path because their entry is captured only on the press, while
        // PIN and pattern entries are already recorded by enteredPassword.
        binding.btnCreateAndSave.setOnClickListener {
            when (selectPasswordTypeModel.enum) {
                PasswordType.TYPE_KNOCK -> createAndSaveKnockCodePassword(knockCodeResult)
                else -> createAndSave()
            }
        }

        // First setup gets its own title and hides the toolbar back arrow.
        if(fragmentName == "splash"){
            binding.customToolbarSetLock.setAppBarText(resources.getString(R.string.set_passcode))
            binding.customToolbarSetLock.setImgBackVisible(false)
        }

        // The view is not yet started here, so LiveData delivers only its latest value later. A
        // "theme" selection below therefore overrides both the initial push and the panel that
        // showPasswordType shows.
        observerSetPasswordTypeListener()
        showPasswordType()
        // The "passcode" argument names the type to preselect when the screen is opened from
        // themes.
        if(fragmentName == "theme"){PasswordTypeViewModel.selectPasswordType(PasswordTypeMapper().getByName(arguments?.getString("passcode").toString()))}
        binding.customToolbarSetLock.imgBackButtonClick {  FragmentUtils.navigateBack(this) }
    }
}
