/*
 * Runs the lock screen shown over a locked app. onCreate sets up a fullscreen window, publishes
 * the stored theme, and shows either an ad banner or the logo. It then either starts fingerprint
 * identification, shows the PIN and pattern lock views, or both. Other classes call back in
 * through setupPinLock, onInputFailed, updateHintText, applyLockColors and exitToMain.
 * onInputFailed counts failures in the shared attempt field, and every fifth one triggers the
 * reaction and secret-answer steps. The back key is always consumed and routed to
 * ViewTransitions.back.
 */
package com.torlelix.applocker.features.main.presentation.activity

import databinding.ActivityOverlayBinding

import overlay.AdConfigObserver
import overlay.BaseActivity
import overlay.OverlayCoroutine
import overlay.OverlayTouchListener
import overlay.PinConnectListener

import dialog.OptionsDialog

import purchase.PurchaseStateHolder

import state.ServiceSignals
import state.ThemeCustom
import state.ThemeDefault
import state.ThemeNormal
import state.ThemeState
import state.ThemeStretch

import common.AdConfigParser

import ads.AdManager

import display.DisplayCutoutHelper

import theme.ThemeCallback

import transitions.ViewTransitions

import logging.DebugChecks

import fingerprint.ReprintManager

import adconfig.AdConfig

import callbacks.ThemeChangeCallback

import observer.CallbackObserver

import themes.ThemeDataManager

import tracking.ActivityTracker

import utils.ViewUtils

import pincode.ColorType

import animation.ViewAnimator

import settings.SettingsDataManager

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.torlelix.applocker.R
import com.github.ajalt.reprint.module.marshmallow.MarshmallowReprintModule

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView
import tr.com.sytavex.pinview.pinindicator.PinIndicator
import tr.com.sytavex.pinview.pinlockview.PinLockView

import java.io.File

@AndroidEntryPoint
class OverlayActivity : BaseActivity() {
    private lateinit var binding: ActivityOverlayBinding
    private lateinit var pinLockView: PinLockView
    private lateinit var pinIndicator: PinIndicator
    private lateinit var knocklockview: KnockLockView
    private lateinit var pinview: KnockIndicator

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var themeDataManager: ThemeDataManager
    private var vibrator: Vibrator? = null
    /**
     * Counts wrong inputs since the last reset; onCreate and each fifth failure set it back to
     * INITIAL_VALUE.
     */
    private var attempt = INITIAL_VALUE
    /**
     * Public and mutable; onInputFailed forwards whatever value it holds to SecretAnswerActivity,
     * which is the placeholder text unless it has been set.
     */
    var lockedPackageName = "PackageName"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only API 26 exactly gets an unspecified orientation; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityOverlayBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        // Fails early if the resource is missing
        ResourcesCompat.getFont(this, R.font.vastshadow_regular)!!
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them briefly
        // and they hide again.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val params = window.attributes
        // Display cutout attributes exist only from API 28, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.enableDisplayCutoutMode(params)
        }

        val rootView = binding.fingerprintLayout.root
        rootView.setOnTouchListener(OverlayTouchListener(this))

        val packageManager = packageManager
        // Wraps a ThemeChangeCallback in a CallbackObserver and ties it to this activity as owner.
        ServiceSignals.stoppedEvent.observe(this, CallbackObserver(10, ThemeChangeCallback(3, this, packageManager)))

        observeTheme()

        // Increments the rate-us counter once per creation until rate-us has been shown, for
        // example 2 becomes 3 under "SHOW_RATE_US_COUNT".
        if (!settingsDataManager.isRateUsShown()) {
            settingsDataManager.putInt(settingsDataManager.getRateUsCount() + 1, "SHOW_RATE_US_COUNT")
        }

        val lanetLogger = DebugChecks.getLogger("LANET")
        settingsDataManager.isAdFree()
        lanetLogger.info()
        // Three outcomes: ad-free shows the logo; ads enabled shows and loads the banner; ads
        // disabled also falls back to the logo.
        if (settingsDataManager.isAdFree()) {
            showAdFreeLayout()
        } else {
            if (AdManager.isEnabled()) {
                showAdBanner()
                val adLogger = DebugChecks.getLogger("ADS_TAG")
                adLogger.error()
                // Clears any previous ad view before loading so banners do not stack in the
                // container.
                binding.banner.removeAllViewsInLayout()
                AdManager.loadBanner(binding.banner, null, "OverlayActivity-LockScreen")
            } else {
                showAdFreeLayout()
            }
        }

        if (settingsDataManager.isFingerprintEnabled()) {
            val reprintManager = ReprintManager.instance
            reprintManager.context = applicationContext
            // A module already on the shared ReprintManager is reused; registration runs only when
            // none is set.
            if (reprintManager.module == null) {
                val callback = ReprintManager.defaultCallback
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    reprintManager.registerLegacyModule(this, callback)
                }
                // On API 23 without sensor hardware, the legacy module is registered. On API 23+
                // with hardware, the Marshmallow module is set when its tag differs or none
                // exists. On API 24+ without hardware, nothing is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val module = MarshmallowReprintModule(this, callback)
                    // Marshmallow devices without the platform sensor fall back to the legacy module
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !module.isHardwarePresent) {
                        reprintManager.registerLegacyModule(this, callback)
                    } else if ((reprintManager.module == null || module.tag() != reprintManager.module?.tag()) &&
                        module.isHardwarePresent
                    ) {
                        reprintManager.module = module
                    }
                }
            }
            val handler = Handler(Looper.getMainLooper())
            // Identification starts 200 ms later on the main thread, after the view setup below
            // has run.
            handler.postDelayed({ reprintManager.startIdentify(this@OverlayActivity) }, 200)

            // With fingerprint on and lock views hidden, only the fingerprint layout is shown and
            // the ad config is never loaded.
            if (settingsDataManager.isLockViewHidden()) {
                hideLockViews()
            } else {
                loadAdConfig(isHideActive = false)
                showLockViews()
            }
        } else {
            loadAdConfig(isHideActive = false)
            showLockViews()
        }
        attempt = INITIAL_VALUE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Switches back to the fingerprint and logo views, releases ads, and resets the logo
        // image.
        hideLockViews()
        AdManager.destroy(this)
        val drawable = ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_logo_new,
            null
        )!!
        binding.lockAppLogo.setImageDrawable(drawable)
    }

    /**
     * Both down and up of the back key return true, so default back handling never finishes the
     * activity; only the down event triggers the transition.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                ViewTransitions.back(this)
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Returns true for every key code, so any key-down reaching this method is marked handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                ViewTransitions.back(this)
            }
        }
        return true
    }

    /**
     * Launches from the service close only this screen and raise stoppedFlag. Other launches open
     * MainActivity first and then finish.
     */
    fun exitToMain() {
        ActivityTracker.clearTracking()

        val fromService = intent.getBooleanExtra("FROM_SERVICE", false)

        if (fromService) {
            finish()
            ServiceSignals.stoppedFlag.value = true
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The indicator is initialized at length 6, then set to typeLock, which is the maximum that
     * stays in effect.
     */
    fun setupPinLock(typeLock: Int) {
        pinLockView = binding.pinLockView
        pinIndicator = binding.pinIndicatorView

        pinLockView.pinIndicator = pinIndicator

        pinIndicator.setMaxPinLenght(6)
        pinIndicator.initialize(null, null)
        pinLockView.reset()

        pinIndicator.setMaxPinLenght(typeLock)
        pinLockView.setVibrateActive(settingsDataManager.isPinVibrationEnabled())
        // Pin entry results are reported through PinConnectListener, with this activity as the
        // target.
        pinLockView.setOnConnectPinViewListener(PinConnectListener(this, 0))
    }


    fun onInputFailed() {
        if (settingsDataManager.isVibrationEnabled()) {
            // The vibrator is fetched once and cached for later failures.
            if (vibrator == null) {
                vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            }
            if (settingsDataManager.isVibrationEnabled()) {
                vibrator!!.vibrate(300L)
            }
        }
        // Shakes whichever input is visible: the flipper with the lock views, otherwise the
        // fingerprint image.
        if (binding.viewFlipperLockView.visibility == View.VISIBLE) {
            ViewAnimator.shake(binding.viewFlipperLockView, this)
        } else {
            val imageLock = binding.fingerprintLayout.imageViewFingerPrint
            ViewAnimator.shake(imageLock, this)
        }
        // Failures 1 to 4 only vibrate and shake. The fifth runs the reaction and secret-answer
        // steps and resets the count, so the sixth counts as 1 again.
        attempt++
        if (attempt == 5) {
            if (settingsDataManager.isReactionEnabled()) {
                // Any stored value other than the two matched strings plays nothing and shows no
                // dialog.
                when (settingsDataManager.getString(
                    "REACTION_TYPE_SOUND",
                    "REACTION_TYPE"
                ) as String) {
                    "REACTION_TYPE_SOUND" -> {
                        val soundsDir = PurchaseStateHolder.getSoundDir(this)
                        val soundFile = File(soundsDir, settingsDataManager.getSoundFileName())
                        // Sound plays only if the chosen file exists, and the player releases
                        // itself when playback completes.
                        if (soundFile.exists()) {
                            val mediaPlayer = MediaPlayer()
                            mediaPlayer.setDataSource(soundFile.path)
                            mediaPlayer.prepare()
                            mediaPlayer.start()
                            mediaPlayer.setOnCompletionListener { mp -> mp.release() }
                        }
                    }
                    "REACTION_TYPE_VOICE" -> {
                        val optionsDialog = OptionsDialog(this, 2)
                        optionsDialog.show(settingsDataManager.getVoiceReaction())
                    }
                }
            }
            val answer = settingsDataManager.getSecretAnswer()
            // Opens the secret-answer screen in a new task with the locked package name, but only
            // if an answer is stored.
            if (answer.isNotEmpty()) {
                ViewTransitions.back(this)
                val packageName = lockedPackageName
                val intent = Intent(this, SecretAnswerActivity::class.java)
                intent.putExtra("packageName", packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            // The counter resets after each fifth wrong attempt, so the alert can fire again.
            attempt = INITIAL_VALUE
        }
    }

    /**
     * The banner and the logo are shown as alternatives: one is shown and the other hidden.
     */
    private fun showAdBanner() {
        ViewUtils.show(binding.banner)
        ViewUtils.hide(binding.lockAppLogo)
    }

    /**
     * Fingerprint mode shows the fingerprint layout and logo and hides the flipper and prompt
     * text.
     */
    private fun hideLockViews() {

        ViewUtils.show(binding.fingerprintLayout.root)
        ViewUtils.show(binding.lockAppLogo)
        ViewUtils.hide(binding.viewFlipperLockView)
        ViewUtils.hide(binding.txtEnterPass)
    }

    private fun showLockViews() {

        ViewUtils.hide(binding.fingerprintLayout.root)
        ViewUtils.show(binding.viewFlipperLockView)
        ViewUtils.show(binding.txtEnterPass)

        // Runs OverlayCoroutine in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = OverlayCoroutine(this, null))
    }

    private fun loadAdConfig(isHideActive: Boolean) {
        // Parses the stored ad config string, loads it into AdConfig, then observes its live data
        // with the hide flag passed along.
        AdConfig.load(AdConfigParser().parse(settingsDataManager.getAdConfigValue()))
        AdConfig.liveData.observe(this, CallbackObserver(10, AdConfigObserver(this, isHideActive)))
    }

    private fun showAdFreeLayout() {
        // Removes banner children and clears the container before showing the logo in its place.
        binding.banner.removeAllViews()
        ViewUtils.clear(binding.banner)
        ViewUtils.show(binding.lockAppLogo)
    }

    private fun observeTheme() {
        val themeState = ThemeState.themeLiveData
        // Theme names outside the four matched strings leave the live data value unchanged before
        // observing starts.
        when (themeDataManager.getThemeType().name) {
            "THEME_TYPE_STRECH" -> themeState.value = ThemeStretch
            "THEME_TYPE_DEFAULT" -> themeState.value = ThemeDefault
            "THEME_TYPE_CUSTOM" -> themeState.value = ThemeCustom
            "THEME_TYPE_NORMAL" -> themeState.value = ThemeNormal
        }
        val callback = ThemeCallback(this, 4)
        themeState.observe(this, CallbackObserver(10, callback))
    }

    fun updateHintText(success: Boolean, successMessage: Int, failureMessage: Int) {
        // With fingerprint on and success false, successMessage is shown with a fingerprint icon
        // and 5dp padding. getDimension gives pixels, truncated by toInt. Otherwise the icon is
        // removed and failureMessage shown.
        if (settingsDataManager.isFingerprintEnabled() && !success) {
            binding.txtEnterPass.text = resources.getString(successMessage)
            binding.txtEnterPass.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.vector_fingerprint,
                0,
                0,
                0
            )
            val paddingDp = resources.getDimension(R.dimen.default_margin_5dp).toInt()
            binding.txtEnterPass.compoundDrawablePadding = paddingDp
        } else {
            binding.txtEnterPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.txtEnterPass.text = resources.getString(failureMessage)
        }
    }

    fun applyLockColors() {
        // These colors are set on PinLockView itself, not on one view, so they reach every
        // PinLockView.
        PinLockView.primaryColor = Color.WHITE
        PinLockView.secondaryColor = Color.WHITE
        binding.pinLockView.pinAdapter.colorType = ColorType.COLORED
        binding.patternView.setColors(
            binding.patternView.context,
            ContextCompat.getColor(binding.patternView.context, android.R.color.white),
            null,
            null
        )
        // Redraws the pattern view after its colors change.
        binding.patternView.invalidate()
        binding.patternView.setLineInVisible(settingsDataManager.isLineHidden())
        binding.knockLockView.setColor(Color.WHITE)
    }

    companion object {
        /**
         * Starting and reset value for the failed-attempt counter.
         */
        const val INITIAL_VALUE: Int = 0
    }
}
