/*
 * Runs the lock screen shown over a locked app and decides from settings, premium state and a
 * resolved screen config which ad containers, lock views and titles appear. onCreate inflates the
 * binding, places ads, picks between the adaptive fingerprint layout and the overlay container,
 * and registers observers on shared LiveData holders. Any authentication result reaches
 * onUnlocked, which marks the activity unlocked, records the unlock and either finishes or opens
 * MainActivity. onStop reports the unlocked flag and package name through a mediator LiveData.
 * Methods that use binding!! must run between onCreate and onDestroy, because the binding is
 * nulled at the end of onDestroy.
 */
package com.jallania.applockpro.features.overlay.presentation.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.assets.AnimationCache
import androidx.biometric.BiometricPrompt.AuthenticationResult
import events.PlaybackListener
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScreenBinding
import deeplink.DeepLink
import tr.com.sytavex.common.extension.gone as hide
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.extension.visible as show
import helpers.ActivityHelper
import image.ImageUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lock.AppLockIncorrectHandler
import app.lock.ScreenConfig
import lockstate.OverlayActivityOnStopMediatorLiveData
import media.codec.OverlayActivityOnStopResult
import app.overlay.callbacks.delayedDismiss
import app.overlay.callbacks.delayedFinish
import app.overlay.callbacks.GestureTouchListener
import app.overlay.callbacks.initOverlay
import app.overlay.callbacks.OverlayActionHandler
import app.overlay.callbacks.PackageIconObserver
import app.overlay.callbacks.PasswordTypeObserver
import app.overlay.callbacks.updateLayout
import password.passwordTypeLiveData
import app.reward.source.RewardSystemRepository
import app.appicon.AppIconHolder
import app.secure.ThemeDataManager
import tracking.LaunchSource
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.premium.PremiumManager
import app.ui.utils.startHomeWithFlags
import timber.log.Timber
import app.settings.SettingsViewModel
import androidx.lifecycle.Observer

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
@AndroidEntryPoint
class OverlayActivity : Hilt_OverlayActivity(), PlaybackListener {

    private var passwordTypeObserver: PasswordTypeObserver? = null
    /**
     * Makes observePasswordType register its observer only once; later calls only push a new
     * value.
     */
    private var observerRegistered = false
    /**
     * Read once in onCreate; the MREC branch needs both this and premiumManager.canShowMrect() to
     * be true.
     */
    private var mrectReady = false
    /**
     * Set to true only in onUnlocked, before finishing, so the onStop report carries true after a
     * successful unlock.
     */
    private var unlocked = false

    val dismissListener = OverlayActionHandler(this)

    /**
     * Non-null from setContentView in onCreate until the last step of onDestroy; every binding!!
     * outside that window throws.
     */
    internal var binding: ScreenBinding? = null

    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var rewardHelper: RewardSystemRepository

    @Inject
    lateinit var screenConfigManager: ScreenConfigManager

    /**
     * Optional injected handler that supplies the lock screen views, title and message; every use
     * goes through ?. so a null handler skips those steps.
     */
    @JvmField
    @Inject
    var overlayConfig: AppLockIncorrectHandler? = null

    var vibrator: Vibrator? = null
    var attemptCount = 0
    /**
     * Assigned in onCreate and used for the stretch theme background; reading it before onCreate
     * throws.
     */
    lateinit var icon: Drawable
    /**
     * Sent with the unlock analytics event and the onStop result; it keeps this default text
     * unless something assigns it.
     */
    var lockedPackageName: String = "PackageName"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[SettingsViewModel::class]

        ScreenBinding.inflate(layoutInflater).let {
            binding = it
            setContentView(it.root)
        }

        // Only API 26 exactly leaves orientation unspecified; every other level locks the screen
        // to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            @SuppressLint("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mrectReady = adsHolder.checkMrectIsReadyToShow()
        icon = ResourcesCompat.getDrawable(resources, R.drawable.beautiful_sunset_over_lake, null)!!
        // A null config makes shouldHandleAds false, so the else branch shows the background image
        // and hides every ad container.
        val config: ScreenConfig? = screenConfigManager.resolveScreenConfig(this@OverlayActivity)
        val premium = premiumManager.getPremium()
        // Example: premium false with only showTopBanner true enters the ad branch. Premium true
        // takes the else branch, whatever the flags are.
        val shouldHandleAds =
            config != null && (config.showMrec || config.showTopBanner || config.showBottomBanner)
        if (!premium && shouldHandleAds) {
            // The config is resolved a second time, and this result drives the per-container
            // flags; if it is null, the block does nothing.
            screenConfigManager.resolveScreenConfig(this@OverlayActivity)?.let {
                val showBottom = it.showBottomBanner
                val showTop = it.showTopBanner
                val showMrec = it.showMrec

                if (!showMrec && !showTop && !showBottom) {
                    hideAds()
                } else {
                    // Handle MREC
                    if (showMrec) {
                        val currentBinding = binding!!
                        val premiumCanShowMrect = premiumManager.canShowMrect()
                        val backgroundImage = currentBinding.backgroundImage
                        val mrecContainer = currentBinding.flMrec
                        // Without both permissions the container is emptied and hidden and the
                        // background image takes its place. In the shown case, removeAllViews
                        // first leaves only the new ad in the container.
                        if (premiumCanShowMrect && mrectReady) {
                            mrecContainer.show()
                            backgroundImage.hide()
                            mrecContainer.removeAllViews()
                            adsHolder.addMRECT(binding!!.flMrec, tag = "App-LockScreen-Activity")
                        } else {
                            mrecContainer.removeAllViews()
                            mrecContainer.hide()
                            backgroundImage.show()
                        }
                    }

                    // Handle Top Banner
                    if (showTop) {
                        // The top banner is gated on the same canShowMrect check as the MREC. Its
                        // binding field is nullable, so a layout without the container shows
                        // nothing.
                        if (premiumManager.canShowMrect()) {
                            val topContainer = binding!!.topBannerContainer
                            topContainer?.let {
                                it.show()
                                adsHolder.addTopBanner(it, "App-LockScreen-Activity")
                            }
                        }
                    }

                    // Handle Bottom Banner
                    if (showBottom) {
                        if (premiumManager.canShowMrect()) {
                            val bottomContainer = binding!!.bottomBannerContainer
                            bottomContainer?.let {
                                it.show()
                                adsHolder.addBottomBanner(it, "App-LockScreen-Activity")
                            }
                        }
                    }
                }
            }
        } else {
            binding!!.backgroundImage.show()
            hideAds()
        }

        // initOverlay is launched either way; only the non-adaptive path also moves the handler's
        // lock views into the overlay containers.
        if (settingsDataManager.isAdaptiveFingerprint) {
            lifecycleScope.launch { initOverlay() }
        } else {
            lifecycleScope.launch { initOverlay() }
            attachAdaptiveViews()
        }

        // Biometric with adaptive shows only the adaptive layout and defers password observation
        // until onMessage. Every other combination observes the password type and starts the
        // biometric flow at once. Only biometric mode launches updateLayout.
        if (settingsDataManager.isBiometric) {
            lifecycleScope.launch { updateLayout(this@OverlayActivity) }
            if (settingsDataManager.isAdaptiveFingerprint) {
                with(binding!!) {
                    adaptiveFingerprintLayout.show()
                    overlayContainer.invisible()
                    lockTitle.invisible()
                }
            } else {
                observePasswordType(false)
                startBiometricFlow()
            }
        } else {
            observePasswordType(false)
            startBiometricFlow()
        }

        // For this theme string the theme background is hidden and the sunset drawable is drawn
        // into the root view instead.
        if (themeDataManager.getThemeType() == "THEME_TYPE_STRECH") {
            with(binding!!) {
                themeBackground.hide()
                ImageUtils.loadImageIntoLayout(this@OverlayActivity, icon, root)
            }
        }
        // Biometric mode shows the handler's message with a fingerprint icon on the left, padded
        // 16 px. Otherwise it shows the title and clears any compound drawables.
        overlayConfig?.run {
            if (settingsDataManager.isBiometric) {
                binding!!.lockTitle.apply {
                    text = message
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fingerprint, 0, 0, 0)
                    compoundDrawablePadding = 16
                }
            } else {
                binding!!.lockTitle.apply {
                    text = title
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
        binding!!.adaptiveFingerprintLayout.setOnTouchListener(
            GestureTouchListener(this)
        )
        // The observer is kept in a field so onDestroy can remove it from the shared AppIconHolder
        // LiveData.
        lockObserver = PackageIconObserver(this)
        AppIconHolder.appIconLiveData.observe(this, lockObserver!!)

        attemptCount = 0
        analyticsFacade.visitScreen("App Lock Screen")
    }

    /**
     * Only in adaptive mode does this switch to the regular flow. Because onCreate skipped
     * observePasswordType there, this first call registers the observer with hideBiometric true.
     */
    override fun onMessage(errorMessage: String) {
        if (settingsDataManager.isAdaptiveFingerprint) {
            observePasswordType(true)
            startBiometricFlow()
        }
    }

    /**
     * Back is consumed at dispatch for both down and up, so default back handling never runs. Only
     * the down event sends the user to the home screen in a new task.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                startHomeWithFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * The animation runs on whichever lock view is showing. The overlay container wins when
     * visible; otherwise the adaptive layout is used.
     */
    override fun onComplete() {
        with(binding!!) {
            val target = when {
                overlayContainer.visibility == View.VISIBLE -> overlayContainer
                else -> adaptiveFingerprintLayout
            }
            AnimationCache.playAnimation(target, this@OverlayActivity, lifecycleScope)
        }
    }

    private var lockObserver: Observer<String>? = null

    /**
     * Posts on every stop, locked or not, so listeners can tell an unlock from leaving the screen.
     * The ad containers are hidden afterwards.
     */
    override fun onStop() {
        super.onStop()
        OverlayActivityOnStopMediatorLiveData.postValue(
            OverlayActivityOnStopResult(
                unlocked,
                lockedPackageName
            )
        )
        hideAds()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Cancels the prompt's BiometricFragment (found by its tag) from the client side. Any
        // failure is swallowed, so lifecycle callbacks never throw from here.
        try {
            ActivityHelper.activePrompt?.cancelAuthentication()
        } catch (_: Exception) {
        }
    }

    /**
     * Any active prompt is also cancelled when the activity pauses, with failures swallowed as in
     * onUserLeaveHint.
     */
    override fun onPause() {
        super.onPause()
        try {
            ActivityHelper.activePrompt?.cancelAuthentication()
        } catch (_: Exception) {
        }
    }

    /**
     * Each ad container is detached from its parent and emptied while the binding is still set.
     * The observers and handler state are released before the binding and other references are
     * nulled.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding!!.let { binding ->
            binding.bottomBannerContainer?.let { container ->
                (container.parent as? ViewGroup)?.removeView(container)
                container.apply { removeAllViews() }
            }

            binding.topBannerContainer?.let { container ->
                (container.parent as? ViewGroup)?.removeView(container)
                container.apply { removeAllViews() }
            }

            binding.flMrec.let { container ->
                (container.parent as? ViewGroup)?.removeView(container)
                container.apply { removeAllViews() }
            }
        }

        lockObserver?.let { observer ->
            AppIconHolder.appIconLiveData.removeObserver(observer)
        }
        lockObserver = null

        passwordTypeObserver?.let { observer ->
            passwordTypeLiveData.removeObserver(observer)
        }
        passwordTypeObserver = null

        // The injected handler's lock screen and titles are cleared before the reference is dropped.
        overlayConfig?.run {
            lockScreen?.clear()
            title = null
            message = null
        }

        binding = null

        vibrator = null
        overlayConfig = null
        // Clears the shared animation cache for every user of AnimationCache, not only this
        // activity.
        AnimationCache.cache.clear()
    }

    /**
     * Every authentication result counts as success here; nothing in the result is inspected.
     */
    override fun onStateChanged(result: AuthenticationResult) {
        onUnlocked()
    }

    /**
     * Returns true for every key code, so no key down reaching this method gets default handling.
     * Back on down also opens home, and event must be non-null for the back key.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                startHomeWithFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            }
        }
        return true
    }


    /**
     * Builds the five password-type models, picks the one whose enum matches the stored type and
     * publishes it on the shared passwordTypeLiveData. The observer is created only on the first
     * call, so hideBiometric from later calls is ignored. Example: a stored TYPE_PIN_6_DIGIT
     * selects pin6. A type not in the list selects pattern.
     */
    fun observePasswordType(
        hideBiometric: Boolean,
    ) {

        val passwordBottomSheetLiveData = passwordTypeLiveData

        val listPasswordType: MutableList<PasswordTypeModel> = mutableListOf()
        // The plain PIN model uses 0 as its id, while the other models use view ids.
        val pin =
            PasswordTypeModel(
                0,
                PasswordType.TYPE_PIN.type,
                R.drawable.ic_pin,
                PasswordType.TYPE_PIN,
                false,
            )
        val pin4 =
            PasswordTypeModel(
                R.id.pin_4,
                PasswordType.TYPE_PIN_4_DIGIT.type,
                R.drawable.ic_pin,
                PasswordType.TYPE_PIN_4_DIGIT,
                false,
            )
        val pin6 =
            PasswordTypeModel(
                R.id.pin_6,
                PasswordType.TYPE_PIN_6_DIGIT.type,
                R.drawable.ic_pin_6_digit,
                PasswordType.TYPE_PIN_6_DIGIT,
                false,
            )
        val pattern =
            PasswordTypeModel(
                R.id.pattern,
                PasswordType.TYPE_PATTERN.type,
                R.drawable.ic_pattern,
                PasswordType.TYPE_PATTERN,
                false,
            )
        val knock =
            PasswordTypeModel(
                R.id.knock,
                PasswordType.TYPE_KNOCK.type,
                R.drawable.ic_knock,
                PasswordType.TYPE_KNOCK,
                false,
            )
        listPasswordType.add(pin)
        listPasswordType.add(pin4)
        listPasswordType.add(pin6)
        listPasswordType.add(pattern)
        listPasswordType.add(knock)

        val selectedType = settingsDataManager.returnPasswordType()
        Timber.tag("SETLOCK")
        Timber.d("returnModelToEnum 1 ")
        // Falls back to the pattern model when no entry matches the stored type
        val selectedModel: PasswordTypeModel = listPasswordType.firstOrNull {
            it.enum == selectedType
        }?.also {
            Timber.tag("SETLOCK")
            Timber.d("returnModelToEnum 2 ")
        } ?: pattern.also {
            Timber.tag("SETLOCK")
            Timber.d("returnModelToEnum 3 ")
        }

        // The value is set before observing, so the new observer gets the selected model as its
        // latest value once the activity is started.
        with(passwordBottomSheetLiveData) {
            value = selectedModel
            if (!observerRegistered) {
                passwordTypeObserver =
                    PasswordTypeObserver(
                        this@OverlayActivity,
                        hideBiometric,
                    )
                observe(
                    this@OverlayActivity,
                    passwordTypeObserver!!,
                )
                observerRegistered = true
            }
        }
    }

    /**
     * The event is tracked with the current LaunchSource before it is reset to "App Launch" with
     * no detail, so the next lock starts from a clean source. The prompt is cancelled before
     * leaving. With FROM_SERVICE the activity finishes after a delay; otherwise MainActivity opens
     * in a cleared task, with the deeplink when present. The unlock is recorded for rewards in
     * every case.
     */
    fun onUnlocked() {
        analyticsFacade.trackEvent(
            AnalyticsEvent.AppUnlockedAttempted(true, lockedPackageName, LaunchSource.source)
        )
        LaunchSource.source = "App Launch"
        LaunchSource.detail = null
        unlocked = true
        try {
            ActivityHelper.activePrompt?.cancelAuthentication()
        } catch (_: Exception) {
        }

        if (intent.getBooleanExtra("FROM_SERVICE", false)) {
            lifecycleScope.launch { delayedFinish(this@OverlayActivity) }
        } else {
            val appDeepLink: DeepLink? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getSerializable("deeplink", DeepLink::class.java)
                } else {
                    intent.getSerializableExtra("deeplink") as? DeepLink
                }

            if (appDeepLink != null) {
                Timber.tag("FCM")
                Timber.d("OverlayActivity appDeepLink $appDeepLink")

                val intentMainActivity = Intent(this, MainActivity::class.java).apply {
                    putExtra("deeplink", appDeepLink)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                // After setIntent, intent returns the new MainActivity intent, and that intent is
                // the one started.
                setIntent(intentMainActivity)
                startActivity(
                    intent
                )
                finish()
            } else {
                Timber.tag("FCM")
                Timber.d("OverlayActivity deeplink null")
                // This local intent shadows the activity's own intent within the else branch.
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                startActivity(intent)
                finish()
            }
        }
        rewardHelper.rewardAdController.recordUnlock()
    }

    /**
     * The top banner and MREC are removed from layout, while the bottom banner only becomes
     * invisible and keeps its space.
     */
    fun hideAds() {
        with(binding!!) {
            topBannerContainer?.hide()
            flMrec.hide()
            bottomBannerContainer?.invisible()
        }
    }

    /**
     * Puts the handler's lock view full size in the overlay container and its button container,
     * wrap-content and centred, in the button container. Each target is emptied first so repeated
     * calls don't stack views. A null handler or lock screen leaves both targets untouched.
     */
    fun attachAdaptiveViews() {
        val fingerprintView = overlayConfig?.run {
            lockScreen?.getView()
        }
        fingerprintView?.let {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            binding!!.overlayContainer.apply {
                removeAllViews()
                addView(it)
            }
        }

        val buttonView = overlayConfig?.run {
            lockScreen?.getContainer()
        }
        buttonView?.let {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            binding!!.overlayButtonContainer.apply {
                removeAllViews()
                addView(it)
            }
        }
    }

    /**
     * Returns null without touching views when the binding is absent. Otherwise it hides the
     * adaptive layout, shows the overlay container and title, and returns the delayedDismiss job.
     */
    fun startBiometricFlow(): Job? =
        with(binding ?: return null) {
            adaptiveFingerprintLayout.hide()
            overlayContainer.show()
            lockTitle.show()
            lifecycleScope.launch {
                delayedDismiss(this@OverlayActivity)
            }
        }

}
