/*
 * Builds the lock overlay that covers a locked app. On attach it hides every area and creates an
 * AppLockIncorrectHandler from the injected settings and theme managers. It then puts that
 * handler's passcode and indicator views into their containers and picks the prompt, the promotion
 * button and the reward button. The host fills the public manager fields, and sets the package
 * name, before the view is attached; detaching calls releaseResources, which cancels the jobs and
 * clears those fields again. Every asynchronous step goes through one coroutine scope owned by a
 * private lifecycle owner, started on attach and stopped on release. The companion helpers take
 * the view as an argument and handle unlock success, the fingerprint layout, the survey versus
 * MREC choice and theme backgrounds.
 */
package app.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.assets.AnimationCache
import androidx.biometric.BiometricManager
import app.config.OwnerHolder
import app.lock.AppLockIncorrectHandler
import app.lock.PinProvider
import app.lock.LockMode
import app.lock.ScreenConfig
import logging.LoggerHolder
import app.model.specs.OverlayButtonType
import app.overlay.callbacks.GestureTouchListener
import app.appicon.AppIconHolder
import app.reward.source.RewardKeysManager
import app.reward.source.RewardSystemRepository
import app.secure.ThemeDataManager
import app.settings.listeners.SettingsCallback
import image.ImageUtils as AppUtils
import app.ui.ButtonPlacement
import app.ui.RewardButtons
import tr.com.sytavex.common.extension.gone
import extensions.hide
import extensions.show
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel as AppThemeModel
import databinding.ActivityBinding
import app.databinding.LockScreenBinding
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager
import tr.com.sytavex.common.survey.mrec.model.MrecSurveyDecision
import tracking.LaunchSource

/**
 * DEFAULT_MODE (0) is passed as the defStyleAttr, and no attribute set is given, so the layout
 * gets no style from XML.
 */
class LockScreenOverlayView(context: Context) :
    ConstraintLayout(context, null, DEFAULT_MODE) {

    /**
     * Inflated with attachToRoot true, so the first access adds the whole overlay layout as a
     * child of this view; every helper reaches the UI through this binding.
     */
    val binding: ActivityBinding by lazy {
        ActivityBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Wraps the reward card and reward layout from binding; attach and unlock success toggle its
     * hidden flag and make its banner and grid holders invisible.
     */
    internal val rewardButtons: RewardButtons by lazy { createRewardButtons(this) }
    /**
     * Inflated into the promotions area the first time a promotion button or the locked app's icon
     * is shown; its lockIcon is the app info area's icon.
     */
    private val infoBinding: LockScreenBinding by lazy {
        LockScreenBinding.inflate(LayoutInflater.from(context), binding.promoContainer, true)
            .apply { lockIcon = binding.appInfoLayout.findViewById(R.id.lock_icon) }
    }
    /**
     * The private lifecycle owner behind lifecycleScope: attach sends ON_START and
     * releaseResources sends ON_STOP, so the scope belongs to this view, not to any Activity.
     */
    private val lifeCycleOwner: OwnerHolder by lazy { OwnerHolder() }
    /**
     * The same scope that setAppPackageName reaches through lifeCycleOwner; all launches here and
     * in the companion share it, so releaseResources can cancel them together.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { getLifecycleOwnerScope(this) }
    /**
     * These managers are set from outside before attach and are nulled by releaseResources; a
     * reattach needs them set again, or the null checks skip their features.
     */
    var premiumManager: PremiumManager? = null
    var adsHolder: AdsHolder? = null
    var analyticsFacade: AnalyticsFacade? = null
    var screenConfigManager: ScreenConfigManager? = null
    var mrecSurveyManager: MrecSurveyManager? = null
    var surveyDecision: MrecSurveyDecision? = null

    /**
     * rewardManager and providerConfig are not cleared by releaseResources, so they carry over
     * from one attach to the next.
     */
    var rewardManager: RewardSystemRepository? = null
    val logTag = "NEW_OVERLAY"
    /**
     * Read only by applyScreenConfig; a null config leaves the app info area as attach left it
     * (hidden).
     */
    var providerConfig: ScreenConfig? = null
    var provider: AppLockIncorrectHandler? = null
    /**
     * Stays null until setAppPackageName; provider creation then falls back to this app's own
     * package name and unlock analytics to "Unknown".
     */
    private var appPackageName: String? = null
    var settingsDataManager: SettingsDataManager? = null
    var currentTheme: ThemeDataManager? = null

    // Unlock counts that are reported to analytics
    private val unlockMilestones = setOf(5, 25, 50, 100, 200, 300, 500, 1000, 2500)
    /**
     * Handed to the provider, which calls it with a LockMode; applyModel then applies the theme
     * background for that mode on the main thread.
     */
    private val passcodeCallback: (LockMode) -> Unit = { model ->
        applyModel(this, context, model)
    }

    /**
     * Gates the reward UI by placement. It stops early only when a reward controller exists but
     * reward keys are disabled; a missing repository or controller lets it go on.
     */
    private fun setRewardButton(placement: ButtonPlacement) {
        val repo = rewardManager
        if (repo != null && repo.rewardAdController != null && !RewardKeysManager.isEnabled()) {
            return
        }

        // FAB goes ahead only when the lock screen is a PinProvider; BANNER only when a lock
        // screen exists and is not a PinProvider. Any other placement always goes ahead.
        if (placement == ButtonPlacement.FAB && provider?.lockScreen !is PinProvider) {
        } else {

            val lockScreen = provider?.lockScreen
            if (placement == ButtonPlacement.BANNER && (lockScreen == null || lockScreen is PinProvider))
            {

            } else {
                // UpdateRewardUiJob runs on the main thread inside lifecycleScope, so a release
                // before it finishes cancels it.
                lifecycleScope.launch(Dispatchers.Main) {
                    UpdateRewardUiJob(this@LockScreenOverlayView, placement).run()
                }
            }
        }

    }


    /**
     * Shows one promotion button. The three resource ids are forwarded to BindInfoCoroutine, which
     * fills the info card from bindingOf; the job is cancelled with the scope on release.
     */
    fun showActionButton(
        buttonType: OverlayButtonType,
        textResId: Int,
        iconResId: Int,
        backgroundDrawableResId: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            Dispatchers.Main,
            block = BindInfoCoroutine(
                this@LockScreenOverlayView, iconResId, textResId, backgroundDrawableResId, buttonType, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }


    /**
     * Shows the pad and indicator and hides the fingerprint area. The prompt text is shown only
     * when resolveButtonType picks no promotion, so a promotion button and the prompt never appear
     * together through this path.
     */
    fun showPasscodeLayout() {
        with(binding) {
            passcodeViewContainer.show()
            indicatorContainer.show()
            layoutFingerPrint.hide()
            val shouldShowEnterPass = resolveButtonType() == OverlayButtonType.NONE
            if (shouldShowEnterPass) {
                tvEnterPass.show()
            }
        }
    }

    /**
     * Order matters: every area is hidden first, the lifecycle is started before initOverlay is
     * launched, and the provider is built before the prompt and buttons, because resolveButtonType
     * and updateFingerprintHint read provider.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val logger = LoggerHolder.logger
        logger.tag(logTag)
        logger.error("OverlayView-onAttachedToWindow")
        with(binding) {
            appInfoLayout.hide()
            tvEnterPass.hide()
            headerContainer.hide()
            promoContainer.hide()
            footerContainer.hide()
            mrecContainer.hide()
            layoutFingerPrint.hide()
            // The reward buttons are marked not hidden, but their cards stay INVISIBLE, keeping
            // their space, until a reward job shows them.
            rewardButtons.hidden = false
            (rewardButtons.bannerHolder?.first as CardView?)?.visibility = View.INVISIBLE
            rewardButtons.gridHolder?.root?.visibility = View.INVISIBLE
            lifeCycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            // initOverlay runs in the scope even when the empty-password branch below ends setup
            // early.
            lifecycleScope.launch { initOverlay() }

            val preferenceHelper = settingsDataManager
            val storedPassword = preferenceHelper?.passwordValueAfterRemoveEncrypt
            // A stored password of length zero dismisses through hideAppPackage and skips all
            // remaining setup; a null value, from no settings manager or none stored, carries on.
            if (storedPassword != null && storedPassword.length == 0) {
                hideAppPackage("dismiss")
                return@with
            }

            // Old pad and indicator views are dropped so a reattach does not stack a second set.
            passcodeViewContainer.removeAllViews()
            indicatorContainer.removeAllViews()

            // A provider is created only when both settingsDataManager and currentTheme are set;
            // otherwise provider stays null and the containers stay empty.
            settingsDataManager?.let { preferenceHelper ->
                currentTheme?.let { themeDataManager ->
                    logger.tag(logTag)
                    logger.debug("setupProvider: Starting provider initialization")
                    // The target package falls back to this app's own package name when
                    // setAppPackageName was not called before attach.
                    provider = AppLockIncorrectHandler(
                        passcodeCallback,
                        context,
                        preferenceHelper,
                        themeDataManager,
                        appPackageName ?: context.packageName,
                        SettingsCallback(this@LockScreenOverlayView, 4),
                    )
                    // The shared logger's tag is set again before each message, so every line here
                    // is logged under logTag.
                    logger.tag(logTag)
                    logger.debug("setupProvider: Provider created, adding views to UI")
                    provider?.let { view ->
                        with(binding) {
                            passcodeViewContainer.removeAllViews()
                            indicatorContainer.removeAllViews()

                            view.lockScreen?.getView()?.let {
                                logger.tag(logTag)
                                logger.debug("setupProvider: Adding passcode view")
                                // Layout params -1, -1 with gravity 17 are MATCH_PARENT and
                                // Gravity.CENTER, so the pad fills its container centred; the
                                // indicator below uses -2 (WRAP_CONTENT).
                                passcodeViewContainer.addView(
                                    it, FrameLayout.LayoutParams(-1, -1, 17)
                                )
                            }

                            view.lockScreen?.getContainer()?.let {
                                logger.tag(logTag)
                                logger.debug("setupProvider: Adding indicator view")
                                indicatorContainer.addView(
                                    it, FrameLayout.LayoutParams(-2, -2, 17)
                                )
                            }
                            logger.tag(logTag)
                            logger.debug("setupProvider: All views added successfully")
                        }
                    }
                        ?: run {
                            logger.tag(logTag)
                            logger.error("setupProvider: Provider is null!")
                        }
                }
            }

            // The prompt over the pad (or the fingerprint area), as the program's own lock screen
            // shows its title.
            showFingerprintLayout(this@LockScreenOverlayView)
            // Passing false always shows the provider's title, without an icon, as the first
            // prompt.
            updateFingerprintHint(false)

            // Each promotion button gets its text, icon and background resources
            when (resolveButtonType()) {
                OverlayButtonType.REMOVE_ADS_BUTTON -> showActionButton(
                    OverlayButtonType.REMOVE_ADS_BUTTON,
                    2132019031,
                    2131232009,
                    2131232068,
                )

                OverlayButtonType.THEME_BUTTON -> showActionButton(
                    OverlayButtonType.THEME_BUTTON,
                    2132019001,
                    2131232011,
                    2131232012,
                )

                OverlayButtonType.BLACK_FRIDAY_BUTTON -> showActionButton(
                    OverlayButtonType.BLACK_FRIDAY_BUTTON,
                    2132017452,
                    2131231805,
                    2131232156,
                )

                OverlayButtonType.BIOMETRIC_BUTTON -> showActionButton(
                    OverlayButtonType.BIOMETRIC_BUTTON,
                    2132019033,
                    2131231803,
                    2131231804,
                )

                // The reward choice uses the BANNER placement; NONE clears the promotion area
                // through HidePromotionsJob instead.
                OverlayButtonType.REWARD_BUTTON -> setRewardButton(ButtonPlacement.BANNER)
                OverlayButtonType.NONE -> lifecycleScope.launch(Dispatchers.Main) {
                    HidePromotionsJob(this@LockScreenOverlayView).run()
                }
            }

            // The FAB reward is tried on every attach, whatever button was chosen above;
            // setRewardButton lets it through only for a PinProvider lock screen.
            setRewardButton(ButtonPlacement.FAB)
            mrecSurveyManager?.onLockScreenOpened()
            (adsHolder)?.enableAdVisibilityTracking(LockScreenOverlayView.AD_PLACEMENT)
            lifecycleScope.launch(Dispatchers.Main) { loadScreenBanners() }
        }
    }
    /**
     * Tracking must stop before releaseResources, because releaseResources nulls adsHolder and the
     * call would then be skipped.
     */
    override fun onDetachedFromWindow() {
        (adsHolder)?.stopAndRecordAdVisibilityTracking()
        releaseResources()
        Analytics.instance().overlayViewDismiss(context.applicationContext)
        super.onDetachedFromWindow()
    }

    /**
     * Must be called before attach for the provider to lock this package. The icon load runs on
     * the IO dispatcher in the view's scope.
     */
    fun setAppPackageName(appPackageName: String) {
        this.appPackageName = appPackageName
        lifeCycleOwner.lifecycleScope.launch(Dispatchers.IO) { loadAppIcon(appPackageName) }
    }

    /**
     * With biometrics enabled and a success, the prompt shows the provider's message with a
     * leading icon and 16 px padding; in any other case it shows the title with the icons cleared.
     * Nothing happens while provider is null.
     */
    fun updateFingerprintHint(isSuccess: Boolean) {
        provider?.let { overlay ->

            val dataManager = settingsDataManager
            if (dataManager != null && dataManager.isBiometric && isSuccess) {
                binding.tvEnterPass.text = overlay.message
                binding.tvEnterPass.setCompoundDrawablesWithIntrinsicBounds(
                    2131231909, 0, 0, 0
                )
                binding.tvEnterPass.compoundDrawablePadding = 16
            } else {
                binding.tvEnterPass.text = overlay.title
                binding.tvEnterPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Undoes attach: clears the Glide background request and the provider's lock screen and texts,
     * cancels all scope jobs, stops the lifecycle, and nulls the injected managers.
     */
    fun releaseResources() {
        Glide.with(context).clear(binding.ivBackground)
        with(provider) {
            this?.let {
                lockScreen?.clear()
                title = null
                message = null
            }
        }

        // Cleared so the next attach falls back to this app's package name unless
        // setAppPackageName is called again.
        appPackageName = null
        // Cancelling the scope's children stops every job launched through lifecycleScope,
        // including those started by companion helpers; the scope stays open for the next attach.
        lifecycleScope.coroutineContext.cancelChildren()
        // ON_STOP comes after cancelChildren, so no job is left running against a stopped owner.
        lifeCycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        provider = null
        settingsDataManager = null
        currentTheme = null
        premiumManager = null
        adsHolder = null
        analyticsFacade = null
        screenConfigManager = null
        mrecSurveyManager = null

        // Hide the keyboard if the input method still serves this view
        (context.getSystemService("input_method") as? InputMethodManager)?.let { imm ->
            try {
                val field = InputMethodManager::class.java.getDeclaredField("mServedView")
                field.isAccessible = true
                val servedView = field.get(imm) as? View
                if (servedView == this) {
                    imm.hideSoftInputFromWindow(windowToken, 0)
                    imm.isActive
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Picks the single promotion for this attach. An enabled reward wins while its display count
     * is at or below maxBannerImpressions and it was never clicked. Otherwise the show count picks
     * a slot, falling back to the first available button in a priority list.
     */
    fun resolveButtonType(): OverlayButtonType {
        val showOverlayCountForThemeAndPaywall = settingsDataManager?.showOverlayCountForThemeAndPaywall ?: 0
        val currentProvider = provider

        val lockScreen = currentProvider?.lockScreen
        // Reward counts as enabled only with a controller, enabled reward keys, and a lock screen
        // that is not a PinProvider; a null rewardManager gives false.
        val isRewardEnabled = rewardManager?.let {
            it.rewardAdController != null
                    && RewardKeysManager.isEnabled()
                    && lockScreen != null
                    && lockScreen !is PinProvider
        } ?: false

        if (isRewardEnabled) {
            val controller = rewardManager?.rewardAdController

            controller?.let { bannerManager ->
                val repository = bannerManager.owner
                val currentCount = repository.settingsDataManager.rewardButtonDisplayCount
                val clicked = repository.settingsDataManager.hasClickedRewardButton

                if (currentCount <= bannerManager.maxBannerImpressions && !clicked) {
                    return OverlayButtonType.REWARD_BUTTON
                }
            }
        }

        // A null premiumManager counts as not free, so REMOVE_ADS and Black Friday are then never
        // available.
        val isFreeUser = (premiumManager?.getPremium() == false)
        val isThemeGiftAvailable = currentTheme?.getThemeType() == "THEME_TYPE_DEFAULT"
        // canAuthenticate() == 0 is BIOMETRIC_SUCCESS; the biometric promo also needs biometrics
        // off and the promo not dismissed, and a null settings manager makes it false.
        val isFingerprintSetupRequired = BiometricManager
            .from(context)
            .canAuthenticate() == 0
                && settingsDataManager?.isBiometric == false

                && settingsDataManager?.isBiometricPromoDismissed == false

        val isBlackFridayAvailable = isFreeUser && isBlackFridayPeriod()

        // Worked cases: count 15 gives 15 % 10 == 5, so REMOVE_ADS; 30 gives 30 % 10 == 0 and 30 %
        // 20 == 10, so THEME; 40 gives 40 % 20 == 0, so BIOMETRIC; 0 or 7 give NONE. The count > 0
        // check keeps 0 out of BIOMETRIC.
        var selectedButton = when {
            showOverlayCountForThemeAndPaywall % 10 == 5 -> OverlayButtonType.REMOVE_ADS_BUTTON
            showOverlayCountForThemeAndPaywall % 20 == 10 -> OverlayButtonType.THEME_BUTTON
            showOverlayCountForThemeAndPaywall > 0 && showOverlayCountForThemeAndPaywall % 20 == 0 -> OverlayButtonType.BIOMETRIC_BUTTON
            else -> OverlayButtonType.NONE
        }

        // During the Black Friday days the remove-ads slot becomes the Black Friday button before
        // availability is checked.
        if (selectedButton == OverlayButtonType.REMOVE_ADS_BUTTON && isBlackFridayPeriod()) {
            selectedButton = OverlayButtonType.BLACK_FRIDAY_BUTTON
        }

        // A count that picks no slot still lets an enabled reward show, even after its impression
        // cap or a click.
        if (selectedButton == OverlayButtonType.NONE) {
            return if (isRewardEnabled) OverlayButtonType.REWARD_BUTTON else OverlayButtonType.NONE
        }

        val isSelectedButtonAvailable = when (selectedButton) {
            OverlayButtonType.REMOVE_ADS_BUTTON -> isFreeUser
            OverlayButtonType.BLACK_FRIDAY_BUTTON -> isBlackFridayAvailable
            OverlayButtonType.THEME_BUTTON -> isThemeGiftAvailable
            OverlayButtonType.BIOMETRIC_BUTTON -> isFingerprintSetupRequired
            else -> false
        }

        if (isSelectedButtonAvailable) {
            return selectedButton
        }

        // When the chosen slot is unavailable, the first available entry wins. Example: count 10
        // with a non-default theme and a free user outside Black Friday gives REMOVE_ADS.
        val priorityList = if(isBlackFridayPeriod()) {
            listOf(
                Pair(
                    OverlayButtonType.BLACK_FRIDAY_BUTTON,
                    isBlackFridayAvailable,
                ),
                Pair(OverlayButtonType.THEME_BUTTON, isThemeGiftAvailable),
                Pair(OverlayButtonType.BIOMETRIC_BUTTON, isFingerprintSetupRequired),
            )
        } else {
            listOf(
                Pair(OverlayButtonType.REMOVE_ADS_BUTTON, isFreeUser),
                Pair(OverlayButtonType.THEME_BUTTON, isThemeGiftAvailable),
                Pair(OverlayButtonType.BIOMETRIC_BUTTON, isFingerprintSetupRequired),
            )
        }

        for ((buttonType, isAvailable) in priorityList) {
            if (isAvailable) {
                return buttonType
            }
        }

        return OverlayButtonType.NONE
    }
    /**
     * Puts the locked app's icon in the app info area (the bundled fallback for a null icon) and, in
     * the stretched design, behind the whole screen.
     */
    fun setAppIcon(icon: Drawable?) {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            Dispatchers.Main,
            block = SetIconCoroutine(icon, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Applies the resolved screen config: the app info area shows only when showAppIcon is on. */
    fun applyScreenConfig() {
        // A null config leaves the app info area as it is.
        val config = providerConfig ?: return
        if (config.showAppIcon) binding.appInfoLayout.show() else binding.appInfoLayout.hide()
    }

    /**
     * The argument is passed to AppIconHolder.setAppIcon unchanged, and the label live data is set
     * to true; any exception is printed and logged, never rethrown.
     */
    fun hideAppPackage(packageName: String) {
        try {
            AppIconHolder.setAppIcon(packageName)
            AppIconHolder.labelLiveData.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            val logger = LoggerHolder.logger
            logger.tag(logTag)
            logger.error("hide : ${e.message}")
        }
    }

    /**
     * Shakes whichever input is visible, the fingerprint icon or the pad and indicator, then
     * reports a failed attempt with the package name or "Unknown".
     */
    fun trackUnlockAttempt() {
        when (binding.layoutFingerPrint.visibility) {
            View.VISIBLE -> AnimationCache.playAnimation(binding.ivFingerprint, context, lifecycleScope)
            else -> {
                AnimationCache.playAnimation(binding.passcodeViewContainer, context, lifecycleScope)
                AnimationCache.playAnimation(binding.indicatorContainer, context, lifecycleScope)
            }
        }
        analyticsFacade?.trackEvent(
            AnalyticsEvent.AppUnlockedAttempted(
                false,
                appPackageName ?: "Unknown",
                LaunchSource.source
            )
        )
    }


    companion object{
        private const val DEFAULT_MODE = 0
        private val BLACK_FRIDAY_START_MONTH = Calendar.NOVEMBER
        private val BLACK_FRIDAY_START_DAY = 24
        private val BLACK_FRIDAY_END_DAY = 30

        /**
         * Uses the device's default calendar; Calendar.MONTH is zero-based and NOVEMBER matches
         * it, so the period is 24 to 30 November inclusive, e.g. 30 Nov is in and 1 Dec is out.
         */
        fun isBlackFridayPeriod(): Boolean {
            val calendar = Calendar.getInstance()
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            return currentMonth == BLACK_FRIDAY_START_MONTH && currentDay in BLACK_FRIDAY_START_DAY..BLACK_FRIDAY_END_DAY
        }
        /**
         * Dismisses first, then records the click: placement falls back to "lockscreen_mrec" and
         * the day comes from the decision, the survey manager, or 0.
         */
        fun handleSurveyClick(overlay: LockScreenOverlayView, creative: String) {
            dismissOverlay(overlay)
            val decision = overlay.surveyDecision
            val placement = decision?.getPlacement()
                ?: "lockscreen_mrec"
            val day = if (decision != null) {
                decision.getDayShown()
            } else {
                overlay.mrecSurveyManager?.getCurrentDay(placement) ?: 0
            }
            overlay.mrecSurveyManager?.onSurveyClicked(placement)
            overlay.analyticsFacade?.trackEvent(
                AnalyticsEvent.SurveyClicked(creative, day, placement)
            )
            // A click also disables the survey, with the manager's reason or "user_clicked" when
            // no reason is given.
            overlay.analyticsFacade?.let {
                it.trackEvent(
                    AnalyticsEvent.SurveyDisabled(
                        overlay.mrecSurveyManager
                            ?.getDisableReasonOnClick(placement) ?: "user_clicked"
                    )
                )

            }

            val url = decision?.getSurveyUrl()
            // A null survey URL uses a fixed fallback address. FLAG_ACTIVITY_NEW_TASK is required
            // to start an activity from a non-Activity context, and any exception, such as no app
            // able to open the link, is ignored.
            try {
                val intent = Intent(
                    "android.intent.action.VIEW", Uri.parse(url ?: "https://t.maze.co/YOUR_SURVEY_ID")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                overlay.context.startActivity(intent)
            } catch (e: Exception) {
            }
            overlay.binding.surveyContainer.gone()
        }
        /** The info message card of the promotion buttons (BindInfoCoroutine fills it). */
        @JvmStatic
        fun bindingOf(overlay: LockScreenOverlayView): LockScreenBinding = overlay.infoBinding
        /**
         * Returns the private owner's scope, so lazy initialisation ties every launch to this
         * view's lifecycle.
         */
        fun getLifecycleOwnerScope(overlay: LockScreenOverlayView): LifecycleCoroutineScope =
            overlay.lifeCycleOwner.lifecycleScope
        fun createRewardButtons(overlay: LockScreenOverlayView): RewardButtons =
            RewardButtons(overlay.binding.rewardCard, overlay.binding.rewardLayout)
        fun applyModel(overlay: LockScreenOverlayView, context: Context, model: LockMode) {
            overlay.lifecycleScope.launch(Dispatchers.Main) { overlay.applyThemeBackground(model, context) }
        }
        /**
         * Launches ToggleCoroutine with the flag on the main thread inside the view's scope.
         */
        fun toggle(overlay: LockScreenOverlayView, enabled: Boolean) {
            overlay.lifecycleScope.launch(
                Dispatchers.Main,
                block = ToggleCoroutine(enabled, overlay, null) as suspend CoroutineScope.() -> Unit
            )
        }
        /**
         * The fingerprint area replaces the pad and prompt only when biometrics and adaptive
         * fingerprint are both on; with no settings manager both count as off, so the pad is
         * shown.
         */
        fun showFingerprintLayout(overlay: LockScreenOverlayView) {
            val isBiometric = overlay.settingsDataManager?.isBiometric ?: false
            val isAdaptiveFingerprint = overlay.settingsDataManager?.isAdaptiveFingerprint ?: false
            if (isBiometric && isAdaptiveFingerprint) {
                with(overlay.binding) {
                    tvEnterPass.hide()
                    passcodeViewContainer.hide()
                    indicatorContainer.hide()
                    layoutFingerPrint.show()
                }
            } else {
                overlay.showPasscodeLayout()
            }
        }
        /**
         * Starts FingerprintLaunchJob only when biometrics are explicitly on; a null settings
         * manager skips it.
         */
        fun startBiometricIfEnabled(overlay: LockScreenOverlayView) {
            if (overlay.settingsDataManager?.isBiometric == true) {
                overlay.lifecycleScope.launch(Dispatchers.Main) { FingerprintLaunchJob(overlay).run() }
            }
        }
        /**
         * Uses removeAllViewsInLayout, which drops the children without requesting a layout pass,
         * then clears promotions through HidePromotionsJob.
         */
        fun resetContainers(overlay: LockScreenOverlayView) {
            with(overlay.binding) {
                headerContainer.removeAllViewsInLayout()
                mrecContainer.removeAllViewsInLayout()
                promoContainer.removeAllViewsInLayout()
                footerContainer.removeAllViewsInLayout()
            }
            overlay.lifecycleScope.launch { HidePromotionsJob(overlay).run() }
        }
        /**
         * Hides the prompt areas and the reward buttons, runs delayedUpdate, then counts the
         * unlock. Example: unlockTimes 24 becomes 25, a milestone, so UnlockedNTimes(25) is sent.
         */
        @JvmStatic
        fun onUnlockSuccess(overlay: LockScreenOverlayView) {
            overlay.binding.indicatorContainer.hide()
            overlay.binding.appInfoLayout.hide()
            overlay.binding.tvEnterPass.hide()
            val buttons = overlay.rewardButtons
            buttons.hidden = true
            (buttons.bannerHolder?.first as CardView?)?.visibility = View.INVISIBLE
            buttons.gridHolder?.root?.visibility = View.INVISIBLE
            overlay.lifecycleScope.launch(Dispatchers.Main) { overlay.delayedUpdate() }
            overlay.settingsDataManager?.let { dataManager ->
                val unlockTimes = dataManager.unlockTimes + 1
                dataManager.unlockTimes = unlockTimes
                if (overlay.unlockMilestones.contains(unlockTimes)) {
                    overlay.analyticsFacade?.trackUnlockedTimesEvent(
                        AnalyticsEvent.UnlockedNTimes(unlockTimes)
                    )
                }
                // recordUnlock runs only inside the settings let, so it is skipped when no
                // settings manager is set.
                overlay.rewardManager?.rewardAdController?.recordUnlock()
            }
        }
        fun setupFingerprintTouch(overlay: LockScreenOverlayView) {
            overlay.binding.layoutFingerPrint.setOnTouchListener(
                GestureTouchListener(overlay, overlay.context)
            )
        }
        /**
         * Acts only for the "THEME_TYPE_STRECH" theme type: it hides the background image view and
         * draws the drawable into the root layout; other types are left unchanged.
         */
        @JvmStatic
        fun applyThemeBackground(overlay: LockScreenOverlayView, drawable: Drawable) {
            overlay.currentTheme?.getThemeType()?.let {
                if (it == "THEME_TYPE_STRECH") {
                   overlay.binding.ivBackground.gone()

                    overlay.context.let {
                        AppUtils.loadImageIntoLayout(it, drawable, overlay.binding.root)
                    }
                }
            }
        }
        /**
         * Chooses between a survey and the MREC ad. An MREC that is not filled (a false or null
         * check) lets the survey manager pick a banner survey; a decision to show inflates the
         * survey, otherwise the ad is added.
         */
        fun refreshSurvey(overlay: LockScreenOverlayView) {
            val shouldShowBanner = overlay.adsHolder?.checkMrecIsFilled() != true
            val isPremium = overlay.premiumManager?.getPremium() == true
            val decision = overlay.mrecSurveyManager?.shouldShowSurvey(shouldShowBanner, isPremium)

            if (decision != null && decision.getShouldShow()) {
                overlay.surveyDecision = decision
                val creative = decision.getCreative()
                overlay.binding.surveyContainer.removeAllViews()
                overlay.binding.adPlaceholder.hide()

                // Survey layout for each creative id
                val layoutRes = when (creative) {
                    "742" -> 2131558865
                    "743" -> 2131558866
                    "744" -> 2131558867
                    else -> 2131558864
                }

                // The survey view is inflated with a themed wrapper context and attachToRoot
                // false, then added by hand, so it takes that theme's styles.
                val themedContext = ContextThemeWrapper(
                    overlay.context, 2132083446
                )
                val surveyView =
                    LayoutInflater.from(themedContext).inflate(layoutRes, overlay.binding.surveyContainer, false)
                overlay.binding.surveyContainer.addView(surveyView)

                val tvMainTitle = surveyView.findViewById<TextView>(R.id.tvMeTitle)
                val mainTitle = if (creative == "742") {
                    overlay.resources.getString(2132019325)
                } else {
                    // Drops the colour's alpha and formats RGB as six hex digits, e.g. 0xFF336699
                    // becomes "#336699", for the title's HTML string.
                    val colorRes =
                        String.format("#%06X", 0xFFFFFF and overlay.context.getColor(2131100893))
                    overlay.resources.getString(2132017961, colorRes)
                }
                // Flag 0 is FROM_HTML_MODE_LEGACY.
                tvMainTitle?.text = Html.fromHtml(mainTitle, 0)

                // Only creative "744" loads an animated GIF into its survey image.
                if (creative == "744") {


                    val imageView = surveyView.findViewById<ImageView>(R.id.ivSurveyMe)
                    imageView?.let {
                        Glide.with(it)
                            .asGif()
                            .load(2131232558)
                            .into(it)
                    }
                }

                overlay.binding.surveyContainer.show()
                overlay.binding.mrecContainer.gone()
                // Clicks go to handleSurveyClick, which dismisses the overlay and opens the survey
                // link.
                overlay.binding.surveyContainer.setOnClickListener { handleSurveyClick(overlay, creative) }

                overlay.mrecSurveyManager?.onSurveyShown(
                    decision.getCreative(),
                    decision.getPlacement()
                )
                overlay.analyticsFacade?.trackEvent(
                    AnalyticsEvent.SurveyShown(
                        decision.getCreative(),
                        decision.getDayShown(),
                        decision.getTrigger(),
                        decision.getPlacement()
                    )
                )
                overlay.analyticsFacade?.updateUserProperties(null)
            } else {
                // When no survey shows, a disable reason from the decision is reported; the stored
                // decision is cleared so a later click falls back to the default placement.
                if (decision != null) {
                    val disableReason = decision.getDisableReason()
                    if (disableReason != null) {
                        overlay.analyticsFacade?.trackEvent(AnalyticsEvent.SurveyDisabled(disableReason))
                    }
                }
                overlay.surveyDecision = null
                overlay.binding.mrecContainer.show()
                overlay.binding.surveyContainer.gone()
                overlay.adsHolder?.addMRECT(
                    overlay.binding.mrecContainer,
                    tag = AD_PLACEMENT
                )
            }
        }
        private const val AD_PLACEMENT =  "App-LockScreen-Overlay"
        /**
         * Runs on the IO dispatcher and returns Unit when the model is null.
         */
        suspend fun loadThemeModel(overlay: LockScreenOverlayView, model: AppThemeModel?): Any =
            withContext(Dispatchers.IO) { model?.let { overlay.loadThemeBackgroundImage(it) } ?: Unit }
        /**
         * Dismissing passes "dismiss" to hideAppPackage, the same call attach uses for an empty
         * password.
         */
        fun dismissOverlay(overlay: LockScreenOverlayView) {
            overlay.hideAppPackage("dismiss")
        }
    }

}
