/*
 * Lock screen overlay shown over a locked app. It rebuilds or resets its passcode UI whenever
 * OverlayViewDataStore emits new overlay settings, and switches between a passcode area and a
 * fingerprint layout. A PasscodeViewProvider created for the current package supplies the passcode
 * and indicator views, and reports each attempt; a correct attempt dismisses through
 * AppUsageHelper. Fingerprint outcomes arrive on FingerprintEventBus, while home intents are sent
 * with delayed rechecks of whether TransparentActivity is running. Both buses are observed through
 * a CustomLifecycle started on attach and stopped on detach, and setAppPackageName must run before
 * the first rebuild because setupPasscodeView reads the package name.
 */
package com.torlelix.applocker.presentation.lock

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import animation.ErrorAnimator
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.ads.AdsManager
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.BackgroundStretcher
import com.torlelix.applocker.common.CustomLifecycle
import com.torlelix.applocker.common.PurchaseChecker
import com.torlelix.applocker.common.TouchGestureListener
import com.torlelix.applocker.data.local.OverlayViewDataClass
import com.torlelix.applocker.data.local.OverlayViewDataClassGenerate
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.databinding.LayoutApplockscreenOverlayviewBinding
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import com.torlelix.applocker.presentation.design.features.model.NormalTheme
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.settings.ui.TransparentActivity
import com.torlelix.applocker.presentation.view.AppUsageHelper
import com.torlelix.applocker.presentation.view.FingerprintEvent
import com.torlelix.applocker.presentation.view.FingerprintEventBus
import com.torlelix.applocker.service.AppLockService
import com.torlelix.applocker.service.OverlayViewDataStore
import com.torlelix.applocker.service.ServiceIntents
import datastore.SettingsDataManager
import datastore.ThemeDataManager
import display.ScreenMetrics
import extensions.DimensionUtils
import extensions.ResourceCompat
import extensions.ViewUtils
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView
import tr.com.sytavex.patternview.PatternView
import tr.com.sytavex.pinview.pinindicator.PinIndicator
import tr.com.sytavex.pinview.pinlockview.PinLockView

/**
 * Lint suppression covers the touch listener set on the fingerprint layout, which has no
 * performClick call.
 */
@SuppressLint("ClickableViewAccessibility")
class AppLockScreenOverlayView @JvmOverloads constructor(
    var mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Starts as the transparent placeholder; setAppPackageName swaps in the locked app's icon, and
     * onDetachedFromWindow restores the placeholder so the next app never shows a stale icon.
     */
    private var icon: Drawable = ResourceCompat.getDrawable(context.resources, R.drawable.ic_app_lock_transparent)

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding: LayoutApplockscreenOverlayviewBinding = LayoutApplockscreenOverlayviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Written by both switch methods to record which mode is on screen.
     */
    private var switchedView = ViewMode.FINGERPRINT
    /**
     * lateinit: reading it before setAppPackageName throws UninitializedPropertyAccessException,
     * and setupPasscodeView and checkMoveTransparent both read it.
     */
    lateinit var pckgnm: String
    /**
     * Created by addTextPasscode; the indicator and passcode views anchor their top constraints to
     * it, falling back to switcherLogo when it is null.
     */
    var txtEnterPass: TextView? = null
    private val lifeCycleOwner by lazy { CustomLifecycle() }
    /**
     * Sum of the bottom margins given out by addMarginToChildren; it grows on every call.
     */
    private var tHeight = 0
    /**
     * Latest settings snapshot; replaced on each OverlayViewDataStore emission, and read by
     * setupPasscodeView with !!, so a rebuild needs it non-null.
     */
    private var overlayDataState: OverlayViewDataClass? = null
    val settingsDataManager = SettingsDataManager(context)
    var provider:PasscodeViewProvider?=null
    init {
        // Builds the first settings snapshot synchronously so a provider exists before any
        // emission arrives.
        val overlayView = OverlayViewDataClassGenerate.generateOverlayView(settingsDataManager, ThemeDataManager(mContext))
        overlayDataState = overlayView
        // Placeholder callbacks; setupPasscodeView() replaces this provider with the real one
        provider = PasscodeViewProvider({ }, mContext, overlayView!!, "com.torlelix.applocker") { }
        // A gesture on the fingerprint area switches to passcode mode and reveals the prompt text.
        binding.layoutFingerPrint.setOnTouchListener(object:TouchGestureListener(context){
            override fun onGesture() {
                switchViewToPasscode()
                txtEnterPass?.let { ViewUtils.show(it) }
            }
        })

    }

    /**
     * Receives the theme chosen by the provider and paints the background. It is initialized after
     * the init block, so only setupPasscodeView, which runs later, passes it to a provider.
     */
    private val backgroundCallback: (PasscodeViewProvider.ThemeState) -> Unit = { theme ->
        ViewUtils.show(binding.background)
        if (theme is PasscodeViewProvider.ThemeState.NormalState) {
            setNormalThemeBackground(theme.solidColor, theme.theme)
        } else if (theme is PasscodeViewProvider.ThemeState.CustomState) {
            setCustomBackground(theme.theme)
        } else if (theme is PasscodeViewProvider.ThemeState.StretchState) {
            // Stretch mode hides the background view and instead stretches the app logo's current
            // drawable across the root.
            ViewUtils.hide(binding.background)
            BackgroundStretcher.stretch(
                context,
                binding.lockAppLogo.drawable,
                binding.root
            )

        } else {
            // Any other theme state falls back to the default background drawable.
            Glide.with(context).load(ThemeColorMapper.backgroundDrawable(context))
                .into(binding.background)
        }
    }

    /**
     * Gives each container child a bottom margin based on the provider's viewSize: the passcode
     * view gets three times it, the others once. Example: viewSize 20 with text, indicator and
     * passcode gives margins 20, 20 and 60, adding 100 to tHeight.
     */
    private fun addMarginToChildren() {
        provider?.let {
            val j1 = it.viewSize

            val passcodeContainer = this.binding.passcodeContainer

            passcodeContainer.children.forEach { view ->
                val params = view.layoutParams as MarginLayoutParams
                if (view.tag == "passcode") {
                    val i1 = j1 * 3
                    params.bottomMargin = i1
                    tHeight += i1
                } else {
                    params.bottomMargin = j1
                    tHeight += j1
                }
                view.layoutParams = params
            }
            // Resets the container to a dp(0) height, which ConstraintLayout treats as
            // match-constraint when it is zero, so its size follows its constraints.
            val params = binding.passcodeContainer.layoutParams as LayoutParams
            params.height =  DimensionUtils.dp(0)
            binding.passcodeContainer.layoutParams = params

        }
    }

    /**
     * Adds the provider's indicator and passcode view to the container once each and links them
     * into a vertical chain: text, then indicator, then passcode pinned to the parent's bottom.
     * addTextPasscode must have run first, because the casts of txtEnterPass's params assume it
     * exists.
     */
    private fun addPasscodeView() {
        provider?.let { viewProvider ->
            val viewWithParams = viewProvider.viewWithLayoutParam
            // children is a live sequence, so each none or firstOrNull below sees views added
            // earlier in this method.
            val children = binding.passcodeContainer.children
            val indicatorView = viewProvider.passcodeView
            indicatorView?.let {
                // A fresh id is needed because the passcode view and the prompt text constrain to
                // it by id.
                it.id = ViewGroup.generateViewId() // Ensure ID is set
                // Tags let resetIndicators and addMarginToChildren find views by role instead of
                // type.
                it.tag = "indicator"
                it.visibility = VISIBLE
                if (children.none { child -> child == indicatorView })
                {
                    binding.passcodeContainer.addView(it)
                    val indicatorParams = indicatorView.layoutParams as LayoutParams
                    // Height is the indicator dimension plus 10dp of room.
                    indicatorParams.height = context.resources.getDimension(R.dimen.indicatversize).roundToInt() + DimensionUtils.dp(10)
                    indicatorParams.topToBottom = txtEnterPass?.id ?: binding.switcherLogo.id
                    indicatorParams.startToStart = LayoutParams.PARENT_ID
                    indicatorParams.endToEnd = LayoutParams.PARENT_ID
                    indicatorView.layoutParams = indicatorParams
                    (txtEnterPass?.layoutParams as LayoutParams).apply {
                        bottomToTop = it.id
                    }
                }
            }
            // Add and configure the passcode view
            val passcodeView = viewWithParams.passcodeView
            // Skipped when the same view instance is already a child, so a repeated call does not
            // add it twice.
            if (children.none { child -> child == passcodeView }) {
                passcodeView.id = ViewGroup.generateViewId() // Ensure ID is set
                passcodeView.tag = "passcode"
                binding.passcodeContainer.addView(passcodeView, viewWithParams.layoutParam)
                // Found by tag, so it is only non-null when the indicator branch above added one.
                val indicator = children.firstOrNull {
                    it.tag == "indicator"
                }
                // With an indicator the passcode view hangs below it and closes the chain to the
                // indicator's bottom.
                if (indicator != null) {
                    passcodeView.layoutParams = (passcodeView.layoutParams as LayoutParams).apply {
                        topToBottom = indicator.id
                        startToStart = LayoutParams.PARENT_ID
                        endToEnd = LayoutParams.PARENT_ID
                        bottomToBottom = LayoutParams.PARENT_ID
                    }

                    (indicator.layoutParams as LayoutParams).apply {
                        bottomToTop = passcodeView.id
                    }
                } else {
                    // Without an indicator the passcode view attaches directly under the prompt
                    // text, or switcherLogo if there is no text.
                    passcodeView.layoutParams = (passcodeView.layoutParams as LayoutParams).apply {
                        topToBottom = txtEnterPass?.id ?: binding.switcherLogo.id
                        startToStart = LayoutParams.PARENT_ID
                        endToEnd = LayoutParams.PARENT_ID
                        bottomToBottom = LayoutParams.PARENT_ID
                    }
                    (txtEnterPass?.layoutParams as LayoutParams).apply {
                        bottomToTop = passcodeView.id
                    }
                }
            }
        }
    }



    /**
     * Creates the prompt TextView, stores it in txtEnterPass, and pins it to the container's top,
     * centered horizontally, 200dp wide and two lines tall.
     */
    private fun addTextPasscode() {
        TextView(context).let {
            txtEnterPass = it

            binding.passcodeContainer.apply {
                it.id = ViewGroup.generateViewId()
                // setTextAppearance(int) only exists from API 23; older versions need the Context
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.setTextAppearance(R.style.TextAppearance_Compat_Notification_Line2)
                } else {
                    it.setTextAppearance(context,R.style.TextAppearance_Compat_Notification_Line2)
                }
                it.setLines(2)
                it.setTextColor(ResourceCompat.getColor(resources, com.torlelix.applocker.R.color.white))

                val width  = DimensionUtils.dp(200)
                val params = LayoutParams(width,LayoutParams.WRAP_CONTENT)
                addView(it, params)
            }


            // Set layout constraints programmatically
            txtEnterPass?.layoutParams = (txtEnterPass?.layoutParams as LayoutParams).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }

        }
    }

    /**
     * Full rebuild in a fixed order: clear the container, add the prompt text, then build the
     * provider and its views, which constrain to that text. Clearing the service flag afterwards
     * makes later emissions only reset the inputs.
     */
    private fun addViews() {
        binding.passcodeContainer.removeAllViews()
        addTextPasscode()
        setupPasscodeView()
        AppLockService.setRebuildPending(false)
    }

    /**
     * Fingerprint-enabled settings with refresh false show the provider's subheader with a
     * fingerprint icon on the left; a refresh, or no fingerprint, shows the plain header with no
     * icon. FailureState passes true to drop the fingerprint hint.
     */
    private fun changeText(refresh: Boolean) {
        overlayDataState?.let { overlayViewDialogClass ->
            provider?.let { passcodeViewProvider ->
                if (overlayViewDialogClass.isFingerPrint && !refresh) {
                    txtEnterPass?.text = passcodeViewProvider.subHeaderText
                    txtEnterPass?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_fingerprint,
                        0,
                        0,
                        0
                    )
                    txtEnterPass?.compoundDrawablePadding =
                        resources.getDimension(R.dimen.margin_1dp).toInt()
                } else {
                    txtEnterPass?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    txtEnterPass?.text = passcodeViewProvider.headerText
                }
            }
        }
        txtEnterPass?.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Fingerprint layout appears only when both fingerprint and adaptiveFingerprint are enabled;
     * every other case shows the passcode area.
     */
    private fun checkFingerPrint() {
        overlayDataState?.let { overlayViewDialogClass ->
            if (overlayViewDialogClass.isFingerPrint && overlayViewDialogClass.adaptiveFingerprint) {
                switchViewToFingerPrintLayout()
            } else {
                switchViewToPasscode()
            }
        }
    }

    /**
     * Runs for non-premium users or when fingerprint is on. For the package installer it posts
     * FailureState instead, which the event observer handles by switching to passcode mode.
     */
    private fun checkMoveTransparent() {
        overlayDataState?.let { overlayViewDialogClass ->

            if (!overlayViewDialogClass.isPremium || overlayViewDialogClass.isFingerPrint) {
                if (pckgnm != "com.google.android.packageinstaller") {
                    startMoveTransparenFront()
                } else {
                    FingerprintEventBus.post(FingerprintEvent.FailureState)
                }
            }
        }
    }

    /**
     * Premium users get the logo with child margins and an emptied banner. Otherwise the extra
     * logo and banner area appear when a banner or native ad is already loaded, and a banner load
     * is requested in either case.
     */
    private fun checkPremium() {
        println("PremiumChecking")
        ViewUtils.hide(binding.lockAppExtraLogo)
        overlayDataState?.let {
            if (it.isPremium) {
                switchToLogo()
                binding.banner.removeAllViewsInLayout()
            } else {
                if (AdsManager.bannerAd != null) {
                    ViewUtils.show(binding.lockAppExtraLogo)
                    switchToBanner()

                } else if (AdsManager.nativeAd != null) {
                    ViewUtils.show(binding.lockAppExtraLogo)
                    switchToBanner()
                }
                AdsManager.loadBanner(binding.banner, binding.lockAppLogo, context)
            }
        }
    }


    private fun correctPassword() {
        hide()
    }
    private var forceToMoveFrontCounter = 0
    /**
     * Each delayed run sends a home intent, schedules the next run, then increments the counter.
     * From zero this yields four home intents 250ms apart, since calls return at once after the
     * counter passes 2; the counter is not reset here.
     */
    private fun forceToMoveFront() {
        AppLogger.tag("Fingerprint").log("8")

        if (forceToMoveFrontCounter > 2) return
        Handler(Looper.getMainLooper()).postDelayed({
            AppLogger.tag("Fingerprint").log("9")
            val i = ServiceIntents.homeIntent()
            context.startActivity(i)
            forceToMoveFront()
            forceToMoveFrontCounter++
        }, 250)
    }

    /**
     * Shakes whichever input is visible: the passcode container, or the fingerprint image
     * otherwise.
     */
    private fun incorrectPassword() {
        if (binding.passcodeContainer.visibility == View.VISIBLE) {
            ErrorAnimator.shake(binding.passcodeContainer,context)
        } else {
            ErrorAnimator.shake(binding.imageViewFingerPrint,context)

        }
    }

    /**
     * Maps fingerprint events: success dismisses like a correct passcode, a failed match shakes
     * and counts an attempt with the provider, and an error falls back to passcode mode, then
     * posts a reset event.
     */
    private fun observeTransparentViewState() {
        with(FingerprintEventBus.observable()) {
            observe(lifeCycleOwner) {
                when (it) {
                    FingerprintEvent.FingerCorrectState -> {
                        AppLogger.tag("Fingerprint").log("Correct")

                        AppUsageHelper.send("dismiss")
                        AppUsageHelper.setHandled(true)
                    }

                    FingerprintEvent.AuthFailedState -> {
                        AppLogger.tag("Fingerprint").log("Uncorrected")

                        incorrectPassword()
                        provider?.onIncorrectAttempt()
                    }

                    FingerprintEvent.FailureState -> {
                        AppLogger.tag("Fingerprint").log("Error")
                        changeText(true)
                        switchViewToPasscode()
                        FingerprintEventBus.post(FingerprintEvent.FingerprintEventReset)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Clears typed or drawn input on the tagged views without rebuilding them; views of other
     * types are left untouched.
     */
    private fun resetIndicators() {
        val indicatorView: View? = binding.passcodeContainer.findViewWithTag<View>("indicator")
        indicatorView?.let {
            when (it) {
                is PinIndicator -> it.resetIndicator()
                is KnockIndicator -> it.resetIndicator()
            }
        }

        val passcodeView: View? = binding.passcodeContainer.findViewWithTag<View>("passcode")
        passcodeView?.let {
            when (it) {
                is PinLockView -> it.clearpinEnteredList()
                is KnockLockView -> it.clearpinEnteredList()
                is PatternView -> it.clearPattern()
            }
        }
    }

    /**
     * Chooses the Glide source from the stored background type's name: an image URI, a solid color
     * or a gradient by id. The ids use !!, so a color or gradient type with a null id throws; an
     * unknown type loads null.
     */
    private fun setCustomBackground(model: ThemeModel) {
        Glide.with(context).load(
            when (model.backgroundType) {
                BackgroundState.Image().name() -> Uri.parse(model.backgroundImageUri)
                BackgroundState.Color().name() -> ThemeColorMapper.solidColor(model.backgroundSolidColorId!!)
                BackgroundState.Gradient().name() -> ThemeColorMapper.gradientDrawable(model.backgroundGradientColorId!!)
                else -> null
            }
        )
            .into(binding.background)
    }

    /**
     * A null color loads the theme image, from the app's assets when the theme comes from LOCAL,
     * or from a file under basePath otherwise; a missing backgroundPath leaves the background
     * unchanged. A color string goes through Color.parseColor, which accepts forms such as #RRGGBB
     * and throws IllegalArgumentException otherwise.
     */
    private fun setNormalThemeBackground(color: String?, themeModel: NormalTheme) {
     if (color == null)
     {
         if (themeModel.from == "LOCAL")
         {
             Glide.with(context).load(Uri.parse("file:///android_asset/${themeModel.backgroundPath}")).e().into(binding.background)
         }else
         {
             themeModel.backgroundPath?.let { path ->
                 val backgroundPath = File(themeModel.basePath, path)
                 Glide.with(context).load(backgroundPath).e().into(binding.background)
             }
         }
     }else
     {
         Glide.with(context).load(ColorDrawable(Color.parseColor(color))).e().into(binding.background)
     }
    }

    /**
     * Replaces the placeholder provider with one for the locked package and the current settings;
     * its result callback dismisses on true and shakes on false. Then adds the views and sizes the
     * container for the password type.
     */
    private fun setupPasscodeView() {
        val ov = overlayDataState!!
        provider = PasscodeViewProvider(backgroundCallback, context, ov, pckgnm) { result ->
            if (result) {
                correctPassword()
            } else {
                incorrectPassword()
            }
        }

        addPasscodeView()
        updateContainerParams()
    }

    /**
     * When TransparentActivity is not running, it sends the home intent and starts delayed
     * rechecks; when it already runs, it falls back to the bounded home-intent loop.
     */
    private fun startMoveTransparenFront() {
        AppLogger.tag("Fingerprint").log("1")

        if (!ServiceIntents.isActivityRunning(context, TransparentActivity::class.java.canonicalName!!)) {
            AppLogger.tag("Fingerprint").log("2")
            val i = ServiceIntents.homeIntent()
            context.startActivity(i)
            tryToStartTransparent()

        } else {
            forceToMoveFront()
            AppLogger.tag("Fingerprint").log("3")
        }
    }

    /**
     * Places the container just below switcherLogo with a match-constraint height and shows the
     * banner in place of the logo.
     */
    private fun switchToBanner() {
        binding.passcodeContainer.layoutParams =
            (binding.passcodeContainer.layoutParams as LayoutParams).apply {
                topToBottom = binding.switcherLogo.id
                height = DimensionUtils.dp(0)

            }
        binding.banner.visibility = VISIBLE
        binding.lockAppLogo.visibility = GONE
    }

    private fun switchToLogo() {
        addMarginToChildren()
        binding.banner.visibility = GONE
        binding.lockAppLogo.visibility = VISIBLE
    }

    /**
     * switcherLogo's bottom follows whichever area is visible, so the logo stays directly above it
     * in both modes.
     */
    private fun switchViewToFingerPrintLayout() {
        binding.switcherLogo.layoutParams = (binding.switcherLogo.layoutParams as LayoutParams).apply {
            bottomToTop = binding.layoutFingerPrint.id
        }
        binding.passcodeContainer.visibility = GONE
        binding.layoutFingerPrint.visibility = VISIBLE
        switchedView = ViewMode.FINGERPRINT
    }

    private fun switchViewToPasscode() {
        binding.switcherLogo.layoutParams = (binding.switcherLogo.layoutParams as LayoutParams).apply {
            bottomToTop = binding.passcodeContainer.id
        }
       ViewUtils.hide(binding.lockAppExtraLogo)
        binding.passcodeContainer.visibility = VISIBLE
        binding.layoutFingerPrint.visibility = GONE
        switchedView = ViewMode.PASSCODE
    }

    private var tryToStartTransparentCount = 0
    /**
     * While TransparentActivity is not running and the count is at most 3, it rechecks after 100ms
     * and restarts the sequence if still absent, incrementing the count. Once it is running or the
     * count exceeds 3, startMoveTransparenFront is posted to the main dispatcher.
     */
    private fun tryToStartTransparent() {
        AppLogger.tag("Fingerprint-tryCount").log("${tryToStartTransparentCount}")
        if (!ServiceIntents.isActivityRunning(context, TransparentActivity::class.java.canonicalName!!) && tryToStartTransparentCount <= 3) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!ServiceIntents.isActivityRunning(context, TransparentActivity::class.java.canonicalName!!)) {
                    startMoveTransparenFront()
                    AppLogger.tag("Fingerprint").log("7")

                }
                tryToStartTransparentCount++
            }, 100)
        } else {
            AppLogger.tag("Fingerprint").log("6")
            CoroutineScope(Dispatchers.Main).launch {
                startMoveTransparenFront()
            }
        }
    }

    /**
     * Knock and pattern inputs get a fixed height of 4.2 screen units, for example 420px when the
     * unit is 100px; other types use a match-constraint height.
     */
    private fun updateContainerParams() {
        overlayDataState?.let {
            binding.passcodeContainer.layoutParams  = (binding.passcodeContainer.layoutParams as LayoutParams).apply {
              if (it.password.passwordType == PasswordType.TYPE_KNOCK || it.password.passwordType == PasswordType.TYPE_PATTERN)
              {
                  height = (ScreenMetrics.unit() * 4.2f).roundToInt()
              }else
              {
                  height = DimensionUtils.dp(0)
              }
            }
        }
    }

    /**
     * Dismissal goes through AppUsageHelper; any exception is logged and swallowed so the caller
     * never sees it.
     */
    fun hide() {
        try {
            AppUsageHelper.send("dismiss")
            AppUsageHelper.setHandled(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLogger.log("hide : " + e.message)
        }
    }



    enum class ViewMode {
        PASSCODE, FINGERPRINT
    }


    /**
     * Starting the custom lifecycle first lets the observers below receive values. Per emission
     * the order is: store settings, maybe move the transparent screen, rebuild or reset, observe
     * fingerprint events, apply premium layout, choose mode, update counters, then set the text
     * last so it reads the provider built during any rebuild.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


        lifeCycleOwner.start()
        OverlayViewDataStore.observable().observe(lifeCycleOwner) {
            overlayDataState  = it
            checkMoveTransparent()
            if (AppLockService.isRebuildPending())
            {
                addViews()
            }else
            {
                resetIndicators()
            }

            observeTransparentViewState()
            checkPremium()
            checkFingerPrint()
            overlayDataState?.let { ov ->
                if (!ov.isPremium) {
                    PurchaseChecker.check(settingsDataManager.dismissCount, settingsDataManager)
                }
                if (!settingsDataManager.isFirstRun) {
                    // Open count grows on every emission except during the first run.
                    settingsDataManager.openCount = settingsDataManager.openCount + 1
                }
                AnalyticsTracker.lockStore(context).setPasswordType(it.password.passwordType.type)

            }

            changeText(false)
        }
    }

    /**
     * Removes both observers and stops the lifecycle before posting the reset event, so this view
     * does not react to its own reset.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FingerprintEventBus.observable().removeObservers(lifeCycleOwner)
        OverlayViewDataStore.observable().removeObservers(lifeCycleOwner)
        lifeCycleOwner.stop()
        FingerprintEventBus.post(FingerprintEvent.FingerprintEventReset)
        icon =   ResourceCompat.getDrawable(context.resources, R.drawable.ic_app_lock_transparent)
        binding.lockAppLogo.setImageDrawable(icon)
        binding.lockAppExtraLogo.setImageDrawable(icon)
        if (settingsDataManager.shouldShowDialog) {
            val dialog = OverlayDialog(context)
            if (!dialog.isShowing) dialog.show()
        }
        // Incremented on every detach; PurchaseChecker reads it on the next non-premium attach.
        settingsDataManager.dismissCount = settingsDataManager.dismissCount + 1
    }

    /**
     * Must be called before the view is attached. An unknown package falls back to the default
     * icon on the main logo only, leaving the extra logo's current image.
     */
    fun setAppPackageName(appPackageName: String) {
        this.pckgnm = appPackageName
        try {
            icon = context.packageManager.getApplicationIcon(appPackageName)
            binding.lockAppLogo.setImageDrawable(icon)
            binding.lockAppExtraLogo.setImageDrawable(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            binding.lockAppLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lockout_default_icon))
            e.printStackTrace()
        }
    }

}
