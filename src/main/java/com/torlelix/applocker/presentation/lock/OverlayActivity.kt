/*
 * Shows a full-screen lock screen over another app and closes it only after a correct PIN,
 * pattern, knock code or fingerprint. onCreate builds a settings snapshot (overlayDataState),
 * hides the system bars, observes the locked package name to show its icon, applies the theme and
 * chooses between a fingerprint prompt and the password view. Each input view compares its entry
 * with the decoded stored password: a match goes to dismissOverlayActivity, a miss to
 * incorrectPassword, which shakes the view and, on every fifth miss, plays the configured alert
 * and may open the secret-answer screen. Theme states observed from ThemeViewModel restyle the
 * background and the active input view. Back presses send the user home instead of closing the
 * lock.
 */
package com.torlelix.applocker.presentation.lock

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import animation.ErrorAnimator
import blur.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torlelix.applocker.R
import com.torlelix.applocker.ads.AdsManager
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.BitmapHelper
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.common.TouchGestureListener
import com.torlelix.applocker.data.local.OverlayViewDataClass
import com.torlelix.applocker.data.local.OverlayViewDataClassGenerate
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.data.local.lock.AlertType
import com.torlelix.applocker.databinding.ActivityOverlayBinding
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import com.torlelix.applocker.presentation.design.features.model.NormalTheme
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.main.MainActivity
import com.torlelix.applocker.presentation.view.AppUsageHelper
import com.torlelix.applocker.presentation.view.ThemeViewModel
import com.torlelix.applocker.presentation.view.ThemeViewState
import dagger.hilt.android.AndroidEntryPoint
import datamanager.SettingsDataManager
import datamanager.ThemeDataManager
import fingerprint.FingerprintCallback
import fingerprint.FingerprintFailureReason
import fingerprint.FingerprintManager2
import logging.AppLogger
import state.DrawableState
import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView
import tr.com.sytavex.patternview.PatternView
import tr.com.sytavex.pinview.pinindicator.PinIndicator
import tr.com.sytavex.pinview.pinlockview.PinItemModel
import tr.com.sytavex.pinview.pinlockview.PinLockView
import utils.DialogUtils
import utils.DimensionUtils
import utils.ResourceCompat
import utils.ViewUtils
import voice.VoiceAlertPlayer
import java.io.File
import javax.inject.Inject

/**
 * Lock screen activity with Hilt injection. The managers injected below are only usable from
 * onCreate on, so every reader of settingsDataManager or themeDataManager runs after
 * super.onCreate.
 */
@AndroidEntryPoint
class OverlayActivity : Hilt_OverlayActivity() {
    private lateinit var binding: ActivityOverlayBinding
    /**
     * Package of the app being guarded. It is set by the locked-package observer in onCreate and
     * passed to SecretAnswerActivity after repeated wrong entries.
     */
    private var appPackageName = "PackageName"
    /**
     * Count of wrong password entries since the last reset. incorrectPassword sets it back to 0
     * when it reaches 5, so the alert fires on the 5th, 10th, 15th miss and so on.
     */
    private var incorrectValue = 0
    private var incorrectValueError = 0
    /**
     * Icon shown in lockAppLogo. The stretched-background theme later reads whatever drawable that
     * view holds.
     */
    private lateinit var icon: Drawable

    /**
     * Snapshot of lock settings taken once in onCreate. The password, vibration, fingerprint,
     * alert and theme choices below all read from it, so a setting changed after onCreate is not
     * seen until the activity is created again.
     */
    private lateinit var overlayDataState: OverlayViewDataClass
    /**
     * Fetched lazily by vibrateOnIncorrect on the first wrong entry and reused after that.
     */
    private var vibrator: Vibrator? = null

    /**
     * Assigned by initializePin. Only the PIN listener touches it, and it runs after that
     * assignment.
     */
    private lateinit var pinLockView: PinLockView
    private lateinit var pinIndicator: PinIndicator

    /**
     * Assigned by initializeKnockCodeView, which must run before the knock listener can fire.
     */
    private lateinit var knockLockView: KnockLockView
    private lateinit var knockIndicator: KnockIndicator

    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var themeDataManager: ThemeDataManager

    /**
     * The steps run in a fixed order. The binding must exist before any view is touched.
     * overlayDataState must be generated before applyTheme and fingerprintShowCountControl,
     * because both read it and it is lateinit. The counters are cleared last.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout is inflated so the window starts in the chosen orientation.
        setOrientation()

        binding = ActivityOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Default logo, shown until the locked-package observer supplies the real app icon.
        icon = ResourceCompat.getDrawableCompat(resources, R.mipmap.ic_launcher)
        overlayDataState = OverlayViewDataClassGenerate.generateOverlayView(settingsDataManager, themeDataManager)

        val decorView = window.decorView
        // Immersive sticky mode hides the status and navigation bars. A swipe shows them only
        // briefly, so the user cannot easily leave the lock screen through them.
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val layoutParams = window.attributes
        // The cutout mode field exists only from API 28. Short-edges mode lets the layout extend
        // into the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Tapping the fingerprint screen switches to the password view. It passes false, so the
        // hint text can still offer the fingerprint option.
        binding.layoutFingerprintView.root.setOnTouchListener(object :
            TouchGestureListener(this@OverlayActivity) {
            override fun onTouched() {
                checkVisibilityPasswordLockView(false)
                showLockView()
            }
        })

        val pm: PackageManager = packageManager

        // The LiveData also carries the control values "dismiss" and "dismissForRelock". These are
        // not package names, so they are skipped and the previous icon stays.
        AppUsageHelper.getLockedPackageName()
            .observe(this) { packageName ->
                if (packageName != "dismiss" && packageName != "dismissForRelock") {
                    appPackageName = packageName
                    // For this app's own package the in-app logo is used instead of the launcher
                    // icon.
                    icon = if (packageName == "com.torlelix.applocker") {
                        ResourceCompat.getDrawableCompat(resources, R.drawable.ic_app_logo)
                    } else {
                        // getApplicationInfo throws PackageManager.NameNotFoundException if the
                        // package is not installed, and nothing here catches it.
                        pm.getApplicationInfo(packageName, 0).loadIcon(pm)
                    }
                    binding.lockAppLogo.setImageDrawable(icon)
                }
            }

        applyTheme()

        // The open counter grows by one per lock screen creation until settings mark it as
        // stopped. For example, a count of 3 becomes 4.
        if(!settingsDataManager.isOpenCountStopped())
            settingsDataManager.setOpenCount(settingsDataManager.getOpenCount()+1)

        AppLogger.tag("LANET").log("attach0 premium: ${settingsDataManager.isPremium()}")
        val premium = settingsDataManager.isPremium()
        // Premium users get the app logo with the banner emptied and hidden. Everyone else gets a
        // banner attached by AdsManager, with the logo hidden. showLockView later adjusts this
        // again based on whether any ad is loaded.
        if (premium){
            AppLogger.tag("LANET").log("attach1 premium: ${settingsDataManager.isPremium()}")
            binding.banner.removeAllViews()
            ViewUtils.invisible(binding.banner)
            ViewUtils.visible(binding.lockAppLogo)
        } else if (!premium) {
            AppLogger.tag("LANET").log("attach2 premium: ${settingsDataManager.isPremium()}")
            AdsManager.attachBanner(binding.banner, binding.lockAppLogo, this@OverlayActivity)
            ViewUtils.visible(binding.banner)
            ViewUtils.invisible(binding.lockAppLogo)
        }

        // Starts fingerprint listening when enabled and decides which screen shows first, so
        // overlayDataState must already be set.
        fingerprintShowCountControl()
        incorrectValue = 0
        incorrectValueError = 0

    }

    private fun setOrientation() {
        // Only API 26 exactly gets an unspecified orientation. Every other version is locked to
        // portrait.
        requestedOrientation = when (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            true -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            false -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Publishes the stored password type and shows the matching input view in the view flipper.
     * isError is true after a non-retryable fingerprint failure, and it only affects the hint
     * text.
     */
    private fun checkVisibilityPasswordLockView(isError: Boolean) {

        PasswordTypeViewModel.setPasswordType(PasswordTypeMapper().toModel(overlayDataState.password.passwordType))

        // Observers from earlier calls are removed first. This method runs again on each tap of
        // the fingerprint screen and on each fingerprint error, and without this step every call
        // would add another observer that reinitialises the input views.
        PasswordTypeViewModel.getPasswordType().removeObservers(this)
        PasswordTypeViewModel.getPasswordType().observe(this) { passwordTypeModel ->

            when (passwordTypeModel.getEnum()) {
                PasswordType.TYPE_KNOCK -> {
                    DimensionUtils.displayChild(binding.viewFlipperLockView, binding.constKnockCode)
                    initializeKnockCodeView()
                    isShowFingerprintTextChange(
                        isError,
                        R.string.touch_to_top_text,
                        R.string.enter_knock_code
                    )
                }
                PasswordType.TYPE_PATTERN -> {
                    initializePattern()
                    DimensionUtils.displayChild(binding.viewFlipperLockView, binding.constPattern)
                    isShowFingerprintTextChange(
                        isError,
                        R.string.touch_to_my_pattern,
                        R.string.draw_pattern
                    )
                }

                // For a variable-length PIN, the indicator length is the length of the decoded
                // stored PIN. For example, a stored "12345" gives five dots.
                PasswordType.TYPE_PIN -> {
                    val r = PasswordHasher()
                    initializePin(r.decode(overlayDataState.password.passwordValue).length)

                    DimensionUtils.displayChild(binding.viewFlipperLockView, binding.constPin)
                    isShowFingerprintTextChange(
                        isError,
                        R.string.touch_to_enter_app,
                        R.string.enter_pin
                    )
                }
                PasswordType.TYPE_PIN_4_DIGIT -> {
                    initializePin(4)
                    DimensionUtils.displayChild(binding.viewFlipperLockView, binding.constPin)
                    isShowFingerprintTextChange(
                        isError,
                        R.string.touch_to_enter_app,
                        R.string.enter_pin
                    )
                }

                PasswordType.TYPE_PIN_6_DIGIT -> {
                    initializePin(6)
                    DimensionUtils.displayChild(binding.viewFlipperLockView, binding.constPin)
                    isShowFingerprintTextChange(
                        isError,
                        R.string.touch_to_enter_app,
                        R.string.enter_pin
                    )
                }
                else -> {}
            }

            // The theme is applied again after the input view is chosen, so the view that was just
            // shown gets styled.
            applyTheme()
        }

    }

    /**
     * Picks the hint above the input view. The fingerprint text and icon appear only when
     * fingerprint unlock is enabled and no fingerprint error has happened. Otherwise the icon is
     * cleared and the password prompt is shown.
     */
    private fun isShowFingerprintTextChange(
        isError: Boolean, idfingerprintText: Int,
        idpasswordText: Int
    ) {
        when (overlayDataState.isFingerPrint && !isError) {
            true -> {
                binding.txtEnterPass.text = resources.getString(idfingerprintText)
                binding.txtEnterPass.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_fingerprint, 0, 0, 0
                )
                // Gap between the fingerprint icon and the hint text, taken from the dp8
                // dimension.
                binding.txtEnterPass.compoundDrawablePadding =
                    resources.getDimension(R.dimen.dp8).toInt()
            }
            false -> {
                binding.txtEnterPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.txtEnterPass.text = resources.getString(idpasswordText)
            }
        }
    }

    /**
     * Returns true for every key it receives, so none of them reach the default handling. A back
     * key-down sends the user home.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                DialogUtils.goHome(this)
            }
        }
        return true
    }

    /**
     * Back is caught here before normal dispatch. Only key-down triggers goHome, but key-up is
     * also consumed, so the activity never finishes through the back key.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                DialogUtils.goHome(this)
            }
            return true // stop propagating event
        }

        // continue propagating event
        return super.dispatchKeyEvent(event)
    }

    /**
     * After the framework teardown, the fingerprint layout and the generic lock icon are put back
     * on this activity's own views.
     */
    override fun onDestroy() {
        super.onDestroy()
        showFingerPrintView()
        icon = ResourceCompat.getDrawableCompat(resources, R.drawable.ic_lock_64)
        binding.lockAppLogo.setImageDrawable(icon)
    }

    /**
     * Sets up the pattern view from the snapshot: vibration on touch, whether the drawn line is
     * visible, and the completion check.
     */
    private fun initializePattern() {
        binding.patternView.setVibrateActive(overlayDataState.vibration.isVibrationOnTouch)
        binding.patternView.setLineInVisible(overlayDataState.isVisibleLine)
        binding.patternView.setOnConnectPatternListener(object : PatternView.OnConnectPatternListener {
            override fun onStarted() {
            }

            // An empty stored value counts as a wrong entry, so no pattern can unlock it.
            // Otherwise the decoded stored value must equal the result string exactly.
            override fun onComplete(result: String) {
                when (overlayDataState.password.passwordValue.isNotEmpty()) {
                    true -> {
                        val r = PasswordHasher()
                        when (r.decode(overlayDataState.password.passwordValue) == result) {
                            true -> {
                                dismissOverlayActivity()
                            }
                            false -> {
                                incorrectPassword()
                            }
                        }
                    }
                    false -> incorrectPassword()
                }
                // The pattern is cleared after every attempt, whether or not it matched.
                binding.patternView.clearPattern()
            }

            override fun onCleared() {
            }

        })
    }

    /**
     * The indicator length is first set to 6 for initView and then narrowed to numOfPin. The
     * entered digits are also cleared, so a second call starts from an empty entry.
     */
    private fun initializePin(numOfPin: Int) {
        pinLockView = binding.pinLockView
        pinIndicator = binding.pinIndicatorView

        pinLockView.attachIndicator(pinIndicator)
        pinIndicator.setMaxPinLenght(6)
        pinIndicator.initView()

        pinLockView.clearpinEnteredList()

        pinIndicator.setMaxPinLenght(numOfPin)
        pinLockView.setVibrateActive(overlayDataState.vibration.isVibrationOnTouch)

        pinLockView.setOnConnectPinViewListener(object : PinLockView.PatternListener {

            override fun onPinReset() {
            }

            override fun onPinAdded() {
            }

            override fun onPinDeleted() {
            }

            // A null pin is ignored: nothing is cleared and nothing counts as wrong. A wrong or
            // unmatchable PIN clears both the entered digits and the indicator before
            // incorrectPassword runs, so the next try starts empty.
            override fun onPinComplete(pin: String?) {
                if (pin != null) {
                    if (overlayDataState.password.passwordValue.isNotEmpty()) {
                        val r = PasswordHasher()
                        val res = r.decode(overlayDataState.password.passwordValue)
                        if (res == pin) {
                            dismissOverlayActivity()
                        } else {
                            pinLockView.clearpinEnteredList()

                            pinIndicator.resetIndicator()
                            incorrectPassword()
                        }
                    } else {
                        pinLockView.clearpinEnteredList()

                        pinIndicator.resetIndicator()
                        incorrectPassword()
                    }

                }
            }
        })
    }

    /**
     * Hides the fingerprint screen and shows the input view and hint. For non-premium users the
     * banner shows only if AdsManager holds at least one ad; otherwise the logo takes its place.
     */
    private fun showLockView() {
        ViewUtils.gone(binding.layoutFingerprintView.root)
        ViewUtils.visible(binding.viewFlipperLockView)
        ViewUtils.visible(binding.txtEnterPass)

        when (settingsDataManager.isPremium()) {
            true -> {
                AppLogger.tag("LANET").log("showlockview1 premium: ${settingsDataManager.isPremium()}")
                ViewUtils.visible(binding.lockAppLogo)
                ViewUtils.gone(binding.banner)
            }
            false -> {
                AppLogger.tag("LANET").log("showlockview2 premium: ${settingsDataManager.isPremium()}")
                when (AdsManager.primaryAd == null && AdsManager.secondaryAd == null) {
                    true -> {
                        ViewUtils.visible(binding.lockAppLogo)
                        ViewUtils.gone(binding.banner)
                    }
                    false -> {
                        ViewUtils.gone(binding.lockAppLogo)
                        ViewUtils.visible(binding.banner)
                    }
                }
            }
        }
    }

    /**
     * Opposite of showLockView. The logo is always shown here whatever the premium state, because
     * the banner is not touched.
     */
    private fun showFingerPrintView() {
        ViewUtils.visible(binding.layoutFingerprintView.root)
        ViewUtils.visible(binding.lockAppLogo)
        ViewUtils.gone(binding.viewFlipperLockView)
        ViewUtils.gone(binding.txtEnterPass)
    }

    /**
     * With fingerprint enabled, authentication always starts (after a short delay).
     * adaptiveFingerprint decides whether the fingerprint screen or the password view appears
     * first. Without fingerprint, the password view is shown directly.
     */
    private fun fingerprintShowCountControl() {
        when (overlayDataState.isFingerPrint) {
            true -> {
                FingerprintManager2.initialize(this)
                initializeFingerPrint()
                when (overlayDataState.adaptiveFingerprint) {
                    true -> {
                        showFingerPrintView()
                    }
                    false -> {
                        checkVisibilityPasswordLockView(false)
                        showLockView()
                    }
                }
            }
            false -> {
                checkVisibilityPasswordLockView(false)
                showLockView()
            }
        }
    }

    /**
     * Vibrates for 300 ms on a wrong entry if the snapshot allows it. The Vibrator is looked up
     * only once.
     */
    private fun vibrateOnIncorrect() {
        if (vibrator == null)
            vibrator =
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (overlayDataState.vibration.isVibrationOnIncorrect) {
            vibrator!!.vibrate(300)
        }
    }

    /**
     * Shared handler for wrong PIN, pattern or knock entries. The shake targets whichever area is
     * visible: the fingerprint image while the flipper is hidden, otherwise the flipper.
     */
    private fun incorrectPassword() {
        if (overlayDataState.vibration.isVibrationOnIncorrect)
            vibrateOnIncorrect()

        if (binding.viewFlipperLockView.visibility != View.VISIBLE) {
            ErrorAnimator.shake(
                binding.layoutFingerprintView.imageViewFingerPrint,
                this
            )
        } else {
            ErrorAnimator.shake(
                binding.viewFlipperLockView,
                this
            )
        }
        incorrectValue++
        if (incorrectValue == 5) {
            if (overlayDataState.alertInIncorrect.isAlertInIncorrect) {
                // The alert type is stored as a string and compared with the enum names. An
                // unknown string matches no branch and nothing plays.
                when (overlayDataState.alertInIncorrect.alertReactionType) {
                    AlertType.REACTION_TYPE_SOUND.name -> {
                        incorrectForTypeSound()
                    }
                    AlertType.REACTION_TYPE_VOICE.name -> {
                        VoiceAlertPlayer(this).play(overlayDataState.alertInIncorrect.alertReactionVoiceText)
                    }
                    AlertType.REACTION_TYPE_RECORD.name -> {
                        incorrectForTypeRecord()
                    }
                }
            }
            // Secret-answer recovery is offered only when an answer has been set. The user is sent
            // home first, then SecretAnswerActivity opens for appPackageName.
            if (overlayDataState.secretAnswer.isNotEmpty()) {
                DialogUtils.goHome(this)
                startActivity(
                    SecretAnswerActivity.createIntent(
                        this,
                        appPackageName
                    )
                )
            }
            incorrectValue = 0
        }
    }

    /**
     * Plays the chosen alert sound from the app's sound directory, using the stored sound id as
     * the file name. It does nothing if the file is missing. prepare runs synchronously on the
     * main thread, and the player is released when playback completes.
     */
    private fun incorrectForTypeSound() {
        val f = AppFiles.getSoundDirectory(this)
        val mp = File(f, overlayDataState.alertInIncorrect.alertReactionSoundId)
        if (mp.exists()) {
            val player = MediaPlayer()
            player.setDataSource(mp.path)
            player.prepare()
            player.start()
            player.setOnCompletionListener {
                player.stop()
                player.reset()
                player.release()
            }
        }
    }

    /**
     * Plays the recording stored as audio.mp3 in the app-private "record" directory, which getDir
     * creates if needed. It is skipped if no recording exists.
     */
    private fun incorrectForTypeRecord() {
        val cw = ContextWrapper(this)
        val directory = cw.getDir("record", Context.MODE_PRIVATE)
        val mp = File(directory, "audio.mp3")

        if (mp.exists()) {
            val player = MediaPlayer()
            player.setDataSource(mp.path)
            player.prepare()
            player.start()
            player.setOnCompletionListener {
                player.release()
            }
        }
    }

    /**
     * Called on any successful unlock. A pending fingerprint scan is cancelled first so it cannot
     * fire after the lock closes.
     */
    private fun dismissOverlayActivity() {
        FingerprintManager2.cancelAuthentication()
        // FROM_SERVICE defaults to false when the extra is absent. When launched that way, the
        // activity just finishes and tells AppUsageHelper the overlay was dismissed. Otherwise
        // MainActivity is opened before finishing.
        when (this.intent.getBooleanExtra(FROM_SERVICE, false)) {
            true -> {
                finish()
                AppUsageHelper.setOverlayDismissed(true)
            }
            false -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Authentication starts 200 ms after this call on the main thread, so the callbacks below also
     * run on the main thread.
     */
    private fun initializeFingerPrint() {
        Handler(Looper.getMainLooper()).postDelayed({
            FingerprintManager2.authenticate(object : FingerprintCallback {
                override fun onFailure(
                    reason: FingerprintFailureReason,
                    isRetryable: Boolean,
                    errorMessageRes: CharSequence,
                    method: Int,
                    strategyId: Int
                ) {
                    // A finger that does not match only shakes the view and never counts toward
                    // the five-miss limit. Any other failure reason switches to the password view
                    // with isError true, which drops the fingerprint hint.
                    if (reason == FingerprintFailureReason.AUTHENTICATION_FAILED)
                        incorrectFingerprint()
                    else {
                        checkVisibilityPasswordLockView(true)
                        showLockView()
                    }
                }

                override fun onSuccess(moduleTag: Int) {
                    dismissOverlayActivity()
                }
            })
        }, 200)
    }

    /**
     * Visual feedback for a wrong fingerprint only. Unlike incorrectPassword, there is no
     * vibration, no counting and no alert.
     */
    private fun incorrectFingerprint() {
        if (binding.viewFlipperLockView.visibility != View.VISIBLE) {
            ErrorAnimator.shake(
                binding.layoutFingerprintView.imageViewFingerPrint,
                this
            )
        } else {
            ErrorAnimator.shake(
                binding.viewFlipperLockView,
                this
            )
        }
    }

    /**
     * The knock indicator length equals the decoded stored knock code length. Any previous entry
     * and indicator state is cleared before the listener is attached.
     */
    private fun initializeKnockCodeView() {
        knockLockView = binding.knockLockView
        knockIndicator = binding.knockIndicator
        knockLockView.attachIndicator(knockIndicator)
        knockIndicator.setMaxPinLenght(PasswordHasher().decode(overlayDataState.password.passwordValue).length)
        knockIndicator.initView()

        knockLockView.setVibrateActive(overlayDataState.vibration.isVibrationOnTouch)
        knockLockView.clearpinEnteredList()
        knockIndicator.resetIndicator()

        knockLockView.setOnConnectPinViewListener(object : KnockLockView.KnockListener {
            override fun onKnockEntered(pin: String?) {
            }

            // A match dismisses and returns right away. Every other case, including an empty
            // stored value or a null pin, clears the entry and counts as a wrong password.
            override fun onKnockComplete(pin: String?) {
                if (overlayDataState.password.passwordValue.isNotEmpty()) {
                    if (PasswordHasher().decode(overlayDataState.password.passwordValue) == pin) {
                        dismissOverlayActivity()
                        return
                    }
                }
                knockLockView.clearpinEnteredList()
                knockIndicator.resetIndicator()
                incorrectPassword()
            }
        })
    }

    /**
     * Sends the selected theme name to ThemeViewModel and reacts to the state it emits. The
     * observer is added to this activity's lifecycle on every call.
     */
    private fun applyTheme() {
        ThemeViewModel.setTheme(overlayDataState.theme.theme.name)
        ThemeViewModel.getThemeState()
            .observe(this@OverlayActivity) { viewState ->
                when (viewState) {
                    is ThemeViewState.ThemeLoaded -> {
                        // Normal themes load the background, then the unpressed and pressed
                        // drawable lists from basePath, which must not be null. The lists are
                        // paired by index into per-key states.
                        themeDataManager.getNormalTheme()?.let {
                            setNormalThemeBackground(it.solidColor, it)
                            val initPinList = DimensionUtils.loadDrawables(
                                it.initViewPathList,
                                this@OverlayActivity.applicationContext,
                                it.basePath!!
                            )
                            val selectedPinList = DimensionUtils.loadDrawables(
                                it.touchViewPathList,
                                this@OverlayActivity.applicationContext,
                                it.basePath
                            )

                            val drawableStates = getDrawableStates(initPinList, selectedPinList)

                            // The branch follows the theme's own type string, not the password
                            // type. startsWith("TYPE_PIN") covers every PIN variant. A theme whose
                            // type matches none of the three only gets the background.
                            when {
                                it.type == "TYPE_PATTERN" -> {
                                    setPatternTheme(initPinList, selectedPinList, it.lineColor)
                                }

                                it.type.startsWith("TYPE_PIN") -> {
                                    setPinTheme(it, drawableStates)
                                }
                                it.type == "TYPE_KNOCK" -> {
                                    setKnockTheme(it, drawableStates)
                                }

                            }
                        }
                    }
                    is ThemeViewState.ThemeUpdated -> {
                        // Custom colours apply only when the stored theme type is
                        // "THEME_TYPE_CUSTOM". Here the password type decides which input view
                        // receives them.
                        if (themeDataManager.getThemeType() == "THEME_TYPE_CUSTOM") {
                            themeDataManager.getCustomTheme()?.let {
                                setCustomBackground(it)
                                when (overlayDataState.password.passwordType.type) {
                                    PasswordType.TYPE_PATTERN.type -> {
                                        applyPatternTheme(it)
                                    }
                                    PasswordType.TYPE_KNOCK.type -> {
                                        applyKnockCodeTheme(it)
                                    }
                                    PasswordType.TYPE_PIN.type, PasswordType.TYPE_PIN_4_DIGIT.type, PasswordType.TYPE_PIN_6_DIGIT.type -> {
                                        applyPinTheme(it)
                                    }
                                }
                            }
                        }
                    }
                    is ThemeViewState.ThemeReset -> {
                        // Reset restores the default input views and a two-colour gradient, with
                        // colorPrimary at the bottom fading to colorPrimaryDark at the top.
                        resetPasscodeViews()
                        Glide.with(this)
                            .load(
                                GradientDrawable(
                                    GradientDrawable.Orientation.BOTTOM_TOP,
                                    intArrayOf(
                                        ResourceCompat.getColorCompat(
                                            this.resources,
                                            R.color.colorPrimary
                                        ),
                                        ResourceCompat.getColorCompat(
                                            this.resources,
                                            R.color.colorPrimaryDark
                                        )
                                    )
                                )
                            )
                            .into(binding.background)
                    }
                    is ThemeViewState.ThemeStretched -> {
                        // The stretched state resets the input views, then builds a background
                        // from the logo currently shown.
                        resetPasscodeViews()
                        applyBackgroundThemeTypeStrech()
                    }
                }
            }
    }

    /**
     * A non-null solidColor always wins over an image. Otherwise "LOCAL" themes load
     * backgroundPath from the APK assets through the android_asset file URI, and others load it as
     * a file under basePath. Color.parseColor throws on a malformed colour string, and that is not
     * caught here.
     */
    private fun setNormalThemeBackground(solidColor: String?, it: NormalTheme) {
        if (solidColor == null) {
            if (it.from == "LOCAL") {
                Glide.with(this)
                    .load(Uri.parse("file:///android_asset/${it.backgroundPath}")).e()
                    .into(binding.background)
            } else {
                File(it.basePath, it.backgroundPath).let { imgFile ->
                    Glide.with(this)
                        .load(imgFile).e()
                        .into(binding.background)
                }
            }
        } else {
            Glide.with(this)
                .load(ColorDrawable(Color.parseColor(solidColor))).e()
                .into(binding.background)
        }
    }

    /**
     * Pairs each unpressed drawable with the pressed one at the same index. selectedPinList must
     * be at least as long as initPinList, or indexing throws. For example, three init drawables
     * need at least three selected ones.
     */
    private fun getDrawableStates(
        initPinList: ArrayList<Drawable?>, selectedPinList: ArrayList<Drawable?>
    ): ArrayList<PinItemModel> {
        val drawableStates = ArrayList<PinItemModel>()
        initPinList.forEachIndexed { index, drawable ->
            drawableStates.add(
                PinItemModel(
                    drawable, selectedPinList[index]
                )
            )
        }
        return drawableStates
    }

    private fun setPatternTheme(
        initPinList: ArrayList<Drawable?>, selectedPinList: ArrayList<Drawable?>, lineColor: String?
    ) {
        // Falls back to white when lineColor is null or cannot be parsed, so a bad theme value
        // still draws a visible line.
        val lineColor = try {
            Color.parseColor(lineColor)
        } catch (_: Exception) {
            Color.WHITE
        }

        // Only the first drawable of each list is used, as the single dot image for the pattern.
        // When initPinList has items, the first entry of both lists must be non-null.
        if (initPinList.isNotEmpty()) {
            binding.patternView.initWithTheme(
                this, lineColor, selectedPinList[0]!!, initPinList[0]!!
            )
        }
    }

    /**
     * Builds a blurred, portrait-shaped background from the logo drawable. Any failure while
     * loading is swallowed, and a failure while drawing falls back to a fixed colour.
     */
    private fun applyBackgroundThemeTypeStrech() {
        try {
            Glide.with(this)
                .load(binding.lockAppLogo.drawable)
                .apply(RequestOptions().f().e().k())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        try {
                            val imageView: ImageView =
                                ImageView(this@OverlayActivity.applicationContext)
                            val bitmapOrg = BitmapHelper.drawableToBitmap(resource)!!
                            // Crops toward a 9:16 portrait frame. For a 1200x1920 image: 1200×16/9
                            // ≈ 2133 is taller than 1920, so the width shrinks by (2133−1920)×9/16
                            // ≈ 120 to 1080 and the height becomes 1920. For a 1920x1080 image:
                            // the width becomes 1080×9/16 = 607.
                            var newX = bitmapOrg.width.toFloat()
                            var newY = bitmapOrg.height.toFloat()
                            val k1 = 16f / 9f
                            val k2 = 9f / 16f
                            if (newY >= newX) {
                                val resizedX = newX * k1
                                if (resizedX > newY) newX -= (resizedX - newY) * k2
                                newY = newX * k1
                            } else {
                                newX = newY * k2
                            }
                            // Centres the crop horizontally. The examples give (1200−1080)/2 = 60
                            // and (1920−607)/2 = 656. The crop always starts at the top row.
                            val xx = (bitmapOrg.width - newX.toInt()) / 2
                            val bitmapReshape = Bitmap.createBitmap(
                                bitmapOrg, xx, 0, newX.toInt(), newY.toInt()
                            )
                            // A blank bitmap the size of the crop, filled below with the sampled
                            // colour and merged with the crop before blurring.
                            val bitmapCorner = Bitmap.createBitmap(
                                bitmapReshape.width, bitmapReshape.height, Bitmap.Config.ARGB_8888
                            )
                            // Sample the fill colour from the centre, falling back to other points for black or transparent pixels
                            var pixelColorY = bitmapReshape.getPixel(
                                bitmapReshape.width / 2, bitmapReshape.height / 2
                            )
                            // The first fallback samples at three quarters of the width and
                            // height. The next check falls back to two thirds if that point is
                            // also black or transparent. If all three fail, the last value is used
                            // anyway.
                            if (pixelColorY == Color.BLACK
                                || pixelColorY == 0
                            ) {
                                pixelColorY = bitmapReshape.getPixel(
                                    bitmapReshape.width * 3 / 4, bitmapReshape.height * 3 / 4
                                )
                            }
                            if (pixelColorY == Color.BLACK
                                || pixelColorY == 0
                            ) {
                                pixelColorY = bitmapReshape.getPixel(
                                    bitmapReshape.width * 2 / 3, bitmapReshape.height * 2 / 3
                                )
                            }
                            Canvas(bitmapCorner).drawColor(pixelColorY)
                            // The blur renders into a temporary ImageView that is never shown.
                            // Only its drawable is used, as the root background.
                            BlurTransformation.with(this@OverlayActivity.applicationContext)
                                .radius(7)
                                .sampling(7)
                                .from(BitmapHelper.mergeBitmaps(bitmapCorner, bitmapReshape))
                                .into(imageView)
                            binding.root.background = imageView.drawable
                        } catch (e: Exception) {
                            binding.root.setBackgroundColor(Color.parseColor("#3db4cc"))
                            e.printStackTrace()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (ignore: Exception) {
        }
    }


    /**
     * Custom knock theme: only mainColor is used, and it must not be null.
     */
    private fun applyKnockCodeTheme(it: ThemeModel) {
        binding.knockLockView.setColor(
            ThemeColorMapper.colorDrawable(
                it.mainColor!!
            ).color,
        )
    }

    /**
     * Custom pattern theme: mainColor and secondaryColor are both required and passed in that
     * order.
     */
    private fun applyPatternTheme(it: ThemeModel) {
        binding.patternView.setColor(
            ThemeColorMapper.colorDrawable(
                it.mainColor!!
            ).color,
            ThemeColorMapper.colorDrawable(
                it.secondaryColor!!
            ).color
        )
    }

    /**
     * Custom PIN theme: like the pattern theme, it needs both colours to be non-null.
     */
    private fun applyPinTheme(it: ThemeModel) {
        binding.pinLockView.setColor(
            ThemeColorMapper.colorDrawable(
                it.mainColor!!
            ).color,
            ThemeColorMapper.colorDrawable(
                it.secondaryColor!!
            ).color
        )
    }

    /**
     * The background model follows backgroundType: a colour drawable, a gradient drawable or an
     * image URI. The colour or gradient field for the chosen type must be set. Any other type
     * passes null to Glide's load.
     */
    private fun setCustomBackground(it: ThemeModel) {
        Glide.with(this)
            .load(
                when (it.backgroundType) {
                    BackgroundState.Color().name() -> {
                        ThemeColorMapper.colorDrawable(
                            it.backgroundColor!!
                        )
                    }
                    BackgroundState.Gradient().name() -> {
                        ThemeColorMapper.gradientDrawable(it.backgroundGradient!!)
                    }
                    BackgroundState.Image().name() -> {
                        Uri.parse(it.backgroundImage)
                    }
                    else -> {
                        null
                    }
                }
            )
            .into(binding.background)
    }

    /**
     * A themed indicator is used only when filledIndicatorPath exists. In that case
     * emptyIndicatorPath and basePath must also be set, and only the first filled path is used.
     * Clear and backspace images are optional and become null when their paths are missing.
     * Without filled paths, the indicator keeps its default look.
     */
    private fun setPinTheme(it: NormalTheme, pinStates: ArrayList<PinItemModel>) {
        if (it.filledIndicatorPath != null) {
            binding.pinIndicatorView.initView(
                DimensionUtils.loadDrawable(
                    it.filledIndicatorPath!![0],
                    this.applicationContext,
                    it.basePath!!
                ),
                DimensionUtils.loadDrawable(
                    it.emptyIndicatorPath!!,
                    this.applicationContext,
                    it.basePath
                )
            )

            binding.pinLockView.initWithTheme(
                pinStates,
                it.clearPath?.let { path ->
                    DimensionUtils.loadDrawable(
                        path,
                        this.applicationContext,
                        it.basePath
                    )
                },
                it.backspacePath?.let { path ->
                    DimensionUtils.loadDrawable(
                        path,
                        this.applicationContext,
                        it.basePath
                    )
                }
            )
        } else {
            binding.pinIndicatorView.initView()
        }
    }

    /**
     * Knock themes need basePath and filledIndicatorPath. The first four filled paths become the
     * indicator images, so the list must hold at least four entries, and emptyIndicatorPath must
     * not be null.
     */
    private fun setKnockTheme(it: NormalTheme, pinStates: ArrayList<PinItemModel>) {
        if (it.basePath != null) {
            it.filledIndicatorPath?.let { path ->
                val drawableStates = ArrayList<DrawableState>()
                drawableStates.add(
                    DrawableState(DimensionUtils.loadDrawable(path[0], this, it.basePath), null)
                )
                drawableStates.add(
                    DrawableState(DimensionUtils.loadDrawable(path[1], this, it.basePath), null)
                )
                drawableStates.add(
                    DrawableState(DimensionUtils.loadDrawable(path[2], this, it.basePath), null)
                )
                drawableStates.add(
                    DrawableState(DimensionUtils.loadDrawable(path[3], this, it.basePath), null)
                )
                binding.knockIndicator.setIndicators(
                    drawableStates, DimensionUtils.loadDrawable(it.emptyIndicatorPath!!, this, it.basePath)
                )

                val drawableStatesTemp = ArrayList<DrawableState>()

                // Re-wraps each PIN key state as a DrawableState with the same unpressed and
                // pressed drawables for the knock grid.
                pinStates.forEach { it2 ->
                    drawableStatesTemp.add(DrawableState(it2.initDrawable, it2.touchDrawable))
                }
                binding.knockLockView.initWithTheme(drawableStatesTemp)
            }
        }
    }

    /**
     * Returns all three input views to their defaults. Line visibility is then read from
     * settingsDataManager directly rather than from the snapshot.
     */
    private fun resetPasscodeViews() {
        binding.pinLockView.reset()
        binding.patternView.reset()
        binding.patternView.setLineInVisible(settingsDataManager.isVisibleLine())
        binding.knockLockView.reset()
    }

    companion object {
        /**
         * Intent extra key read by dismissOverlayActivity. True means finish and report the
         * dismissal; absent or false means open MainActivity instead.
         */
        const val FROM_SERVICE = "FROM_SERVICE"
    }
}
