/*
 * Walks the user through a sequence of system permissions, one card at a time: drawing over other
 * apps, ignoring battery optimizations, usage access and, on Xiaomi devices, an auto-start tip.
 * onViewCreated builds the ordered list of steps from a feature flag. showNextPermissionStep then
 * picks the first step whose check still fails, fills the card and sets currentPermission, which
 * the action button's click handler reads to decide which settings screen or bridge activity to
 * open. Each onResume rechecks grants, advances the card and fires one-time analytics events. When
 * no step remains, the onFinished callback runs and the fragment pops itself off the back stack.
 */
package com.jallania.applockpro.features.main.presentation.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.data.model.PermissionEnumClass
import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity
import com.jallania.applockpro.features.service.worker.ServiceCheckerWorker
import com.jallania.applockpro.features.xiaomiTips.XiaomiTipsActivity
import databinding.NewPermissionBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.experiment.BatteryCopyVariantExperiment
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.isSamsung
import tr.com.sytavex.common.extension.isVivo
import tr.com.sytavex.common.extension.isXiaomi
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.utils.SetClassPackage
import utils.showToast
import app.util2.LockServiceHelpers
import app.ui.utils.AppHelpers
import app.main.dispatch.PermissionClickListener

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * An instance built that way has a null onFinished, and its finish path only pops the back stack.
 */
class NewPermissionFragment(private val onFinished: (() -> Unit)? = null) : Hilt_NewPermissionFragment () {

    /**
     * Read once, lazily, on first access. It decides whether the overlay step leads the list, and
     * whether a battery request also opens the Xiaomi battery tip.
     */
    val showOverFirstFlag by lazy {
        HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IS_SHOW_OVERLAY_FIRST)
    }

    /**
     * Filled in onViewCreated. showNextPermissionStep scans it in order, so a step's position here
     * is the order in which it is shown, and its index plus one is the step number on the card.
     */
    private lateinit var orderedChecks: ArrayList<PermissionEnumClass>

    /**
     * These flags live in the companion, so they outlive a single fragment instance and are shared
     * by every instance for the life of the process.
     */
    companion object {
        // Set when the user taps through the auto-start step. Once true, the AUTO_START check
        // passes and that step is skipped, including by later fragments in the same process.
        var autoStartHandled = false
        // Guards the automatic battery request so it runs at most once per process, even if the
        // battery card is shown again on later resumes.
        private var batteryAutoTriggered = false
    }

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var batteryCopyVariantExperiment: BatteryCopyVariantExperiment

    /**
     * Non-null between onCreateView and onDestroy. The code dereferences it with !!, so view work
     * must stay within that window.
     */
    private var binding: NewPermissionBinding? = null

    // Each permission's "granted" event is tracked once, the first time its
    // check passes when this fragment resumes.
    private var overlayGrantTracked = false
    private var batteryGrantTracked = false
    private var launchGrantTracked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NewPermissionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Starts at SHOW_OVER and is replaced by the first failing step whenever
     * showNextPermissionStep finds one. The action button reads it at click time, not at setup
     * time.
     */
    var currentPermission = PermissionEnumClass.SHOW_OVER

    /**
     * Clears the binding, sets destroyed so the polling loop exits on its next pass, and cancels
     * the polling job.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsLogger.logDebug("NewPermissionFragment") {
            "destroyed"
        }
        binding = null
        // The battery polling loop in onViewCreated checks this flag before each pass.
        destroyed = true
        AnalyticsLogger.logDebug("NewPermissionFragment") {
            "checkBatteryOptimizationPeriodically - stop"
        }
        batteryCheckJob?.cancel()
    }

    /**
     * Null unless the polling loop was started in onViewCreated. The job runs in the view
     * lifecycle scope, so it is also cancelled when the view is destroyed.
     */
    private var batteryCheckJob: Job? = null
    private var destroyed: Boolean = false

    /**
     * Returning from a settings or bridge screen lands here, so this is where a new grant is
     * noticed. The card advances first, then each newly granted permission is reported once.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logDebug("NewPermissionFragment") {
            "resumed"
        }
        // Runs before the tracking below. If every step now passes, this calls onFinished and pops
        // the fragment, and the tracking still runs afterward with the same context.
        showNextPermissionStep()

        // Fire a single "granted" funnel event the first time each permission
        // is seen as granted.
        val ctx = requireContext()
        // Any exception from the overlay check is treated as not granted.
        val overlayNow = try { android.provider.Settings.canDrawOverlays(ctx) } catch (e: Exception) { false }
        if (overlayNow && !overlayGrantTracked) {
            overlayGrantTracked = true
            analyticsFacade.trackEvent(AnalyticsEvent.SystemPermissionGranted(permissionType = "Show Over Other Apps"))
            trackOnboardingFunnelStep("5_overlay_granted")
        }
        // The checks run in the order overlay, usage, battery, so when several grants appear on
        // one resume their events go out in that order.
        if (AppHelpers.hasUsageStatsPermission(ctx) && !launchGrantTracked) {
            launchGrantTracked = true
            analyticsFacade.trackEvent(AnalyticsEvent.SystemPermissionGranted(permissionType = "Detect Launched App"))
            trackOnboardingFunnelStep("4_usage_granted")
        }
        if (AppHelpers.isIgnoringBatteryOptimizations(ctx) && !batteryGrantTracked) {
            batteryGrantTracked = true
            analyticsFacade.trackEvent(AnalyticsEvent.SystemPermissionGranted(permissionType = "Battery Restrictions Disabled"))
            trackOnboardingFunnelStep("6_battery_granted")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logDebug("NewPermissionFragment") {
            "started"
        }
        // With the flag on, the order is overlay, battery, usage access, and Xiaomi appends
        // auto-start at the end. With it off, battery leads, then overlay and usage access, and
        // Xiaomi inserts auto-start first. For example, a Xiaomi device with the flag off gets
        // AUTO_START, BATTERY, SHOW_OVER, LAUNCH_APP, so battery is step 2.
        orderedChecks = if (showOverFirstFlag) {
            arrayListOf(
                PermissionEnumClass.SHOW_OVER,
                PermissionEnumClass.BATTERY,
                PermissionEnumClass.LAUNCH_APP,
            ).also {
                if (isXiaomi()) {
                    it.add(PermissionEnumClass.AUTO_START)
                }
            }
        } else {
            arrayListOf(
                PermissionEnumClass.BATTERY,
                PermissionEnumClass.SHOW_OVER,
                PermissionEnumClass.LAUNCH_APP,
            ).also {
                if (isXiaomi()) {
                    it.add(0, PermissionEnumClass.AUTO_START)
                }
            }
        }

        // An enabled callback with an empty body consumes back presses while the view is alive, so
        // the system back action does nothing on this screen. The callback is removed with the
        // view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            },
        )

        // Most branches only open a settings flow, and the card advances when onResume reruns
        // showNextPermissionStep after the user returns. The overlay branch is the exception: it
        // advances at once if overlays are already allowed.
        binding!!.actionButton.setOnClickListener(
            View.OnClickListener {
                AnalyticsLogger.logDebug("NewPermissionFragment") { "current permission: $currentPermission" }

                when (currentPermission) {
                    PermissionEnumClass.AUTO_START -> {
                        // The flag is set before the tip opens, so the AUTO_START check passes on
                        // the next scan whether or not the user changes anything on the tips
                        // screen.
                        autoStartHandled = true
                        startXiaomiTips("auto_start")
                    }

                    PermissionEnumClass.BATTERY -> {
                        checkBatteryOptimization()
                        analyticsFacade.updateUserProperties(null)
                    }

                    PermissionEnumClass.SHOW_OVER -> {
                        showOverlayPermission(requireContext(), onFinished = {
                            if (it) {
                                analyticsFacade.updateUserProperties(null)
                                showNextPermissionStep()
                            }
                        })
                        analyticsFacade.updateUserProperties(null)
                    }

                    PermissionEnumClass.LAUNCH_APP -> {
                        showUsageAccessPermissions()
                        analyticsFacade.updateUserProperties(null)
                    }
                }
            },
        )

        binding!!.laterText.setOnClickListener(
            View.OnClickListener {
                // The skip is logged only on the battery card, and only for users in the
                // keep-running copy variant. trackOnboardingFunnelStep further limits it to
                // first-launch onboarding.
                if (currentPermission == PermissionEnumClass.BATTERY &&
                    batteryCopyVariantExperiment.resolve().variant ==
                    BatteryCopyVariantExperiment.BATTERY_PERMISSON_KEEP_RUNNING
                ) {
                    trackOnboardingFunnelStep("6_battery_skipped")
                }
                showNextPermissionStep()
                analyticsFacade.updateUserProperties(null)
            },
        )

        // The maybe_later string takes a hex color argument. Masking with 0xFFFFFF drops the alpha
        // byte and %06X pads the result to six digits, so an ARGB color of 0xFF1A1A1A becomes
        // #1A1A1A for the HTML markup.
        binding!!.laterText.text = Html.fromHtml(
            getString(R.string.maybe_later, String.format("#%06X", 0xFFFFFF and requireContext().getColor(R.color.text_primary))),
            Html.FROM_HTML_MODE_LEGACY,
        )

        // Periodically check battery optimization on Xiaomi devices or when the
        // battery permission should be auto-triggered
        if (isXiaomi() || shouldAutoTriggerBattery()) {
            AnalyticsLogger.logDebug("NewPermissionFragment") {
                "checkBatteryOptimizationPeriodically - start"
            }
            // Check first, then wait, so the current state is reflected right away
            batteryCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    // Once onDestroy has run, the loop clears its own job reference and returns.
                    if (destroyed) {
                        batteryCheckJob?.cancel()
                        batteryCheckJob = null
                        return@launch
                    }

                    // The check is skipped while the fragment is not resumed, for example while a
                    // settings screen is on top. The loop still waits 5000 ms before the next pass
                    // either way.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        checkBatteryOptimization()
                    }
                    delay(5000)
                }
            }
        }
    }

    /**
     * Reads whether the app is exempt from battery optimizations, counting it as exempt below
     * Android R, then picks a path by device. On vivo, it asks for the exemption if it is missing;
     * if the exemption is present, it schedules the service checker and starts the lock service.
     * On other devices, it asks only when the SDK is at least the flag's threshold. For example,
     * with a threshold of 31, a non-vivo device on SDK 30 that is not exempt makes no request
     * here.
     */
    fun checkBatteryOptimization() {
        val ctx = requireContext()
        val isIgnored = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(ctx.packageName)
        } else {
            true
        }
        if (isVivo()) {
            if (!isIgnored) {
                setupBatteryOptimization()
            } else if (isVivo()) {
                // Already allowed on vivo: keep the service checker running periodically
                val request = PeriodicWorkRequest.Builder(
                    ServiceCheckerWorker::class.java,
                    15L,
                    TimeUnit.MINUTES,
                ).build()
                // KEEP leaves an already scheduled ServiceCheckWorker in place, so repeated polls
                // on vivo do not restart its 15-minute period.
                WorkManager.getInstance(requireContext())
                    .enqueueUniquePeriodicWork("ServiceCheckWorker", ExistingPeriodicWorkPolicy.KEEP, request)
                LockServiceHelpers.startServiceOnBoot(requireContext())
            }
        } else if (Build.VERSION.SDK_INT >= HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BATTERY_MANAGER_SHOWN_SDK_NUMBER) &&
            !isIgnored
        ) {
            setupBatteryOptimization()
        }
    }

    /**
     * Rechecks the exemption directly. If the app is already exempt it shows a toast; otherwise it
     * opens the system dialog that asks to ignore battery optimizations for this package.
     */
    private fun setupBatteryOptimization() {
        AnalyticsLogger.logDebug("NewPermissionFragment") {
            "setupBatteryOptimization"
        }
        // Returns without doing anything when the fragment is not attached to a context. The
        // requireContext calls below rely on this check having passed.
        val context = context ?: return
        val ctx = requireContext()
        val powerManager = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isIgnoringBatteryOptimizations(ctx.packageName)) {
            showToast(context, "Already allowed")
        } else {
            val settingsContext = requireContext()
            val intent = Intent()
            intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
            intent.data = Uri.parse("package:" + settingsContext.packageName)
            settingsContext.startActivity(intent)
            PreventDismissHelper.mainPreventDismiss = true
            // The Xiaomi battery tip opens on top of the system dialog only in the battery-first
            // ordering, that is, when the overlay-first flag is off.
            if (!showOverFirstFlag && isXiaomi()) {
                startXiaomiTips("battery")
                analyticsFacade.updateUserProperties(null)
            }
        }
    }

    /**
     * Returns true only when the auto-trigger flag is on, the device is neither Xiaomi nor vivo,
     * the SDK meets the battery threshold flag, and the exemption is missing. Below Android R the
     * exemption counts as present, so the result is false there.
     */
    private fun shouldAutoTriggerBattery(): Boolean {
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_AUTO_TRIGGER_BATTERY_PERMISSION)) return false
        if (isXiaomi() || isVivo()) return false
        if (Build.VERSION.SDK_INT < HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BATTERY_MANAGER_SHOWN_SDK_NUMBER)) return false
        val ctx = requireContext()
        val isIgnored = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(ctx.packageName)
        } else {
            true
        }
        return !isIgnored
    }

    /**
     * Scans orderedChecks for the first step whose check fails, makes it current, logs the screen
     * visit and fills the card, setting the illustration and button label for that step. If every
     * check passes, it runs onFinished and then pops the fragment, provided the fragment is still
     * added and not being removed.
     */
    private fun showNextPermissionStep() {
        analyticsFacade.updateUserProperties(null)

        val firstUngranted = orderedChecks.firstOrNull { step ->
            when (step) {
                PermissionEnumClass.SHOW_OVER -> {
                    val ctx = requireContext()
                    val overlayAllowed = try { Settings.canDrawOverlays(ctx) } catch (e: Exception) { false }
                    !overlayAllowed
                }

                PermissionEnumClass.BATTERY -> {
                    val ctx = requireContext()
                    val batteryAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(ctx.packageName)
                    } else {
                        true
                    }
                    !batteryAllowed
                }

                PermissionEnumClass.LAUNCH_APP -> !AppHelpers.hasUsageStatsPermission(requireContext())
                // AUTO_START has no system check. It stays pending on Xiaomi until the action
                // button sets autoStartHandled.
                PermissionEnumClass.AUTO_START -> isXiaomi() && !autoStartHandled
            }
        }

        if (firstUngranted != null) {
            currentPermission = firstUngranted

            val visitedScreen = when (currentPermission) {
                PermissionEnumClass.SHOW_OVER -> "Show Over Other Apps Permission"
                PermissionEnumClass.BATTERY -> "Disable Battery Optimization Permission"
                PermissionEnumClass.LAUNCH_APP -> "Detect Launched App Permission"
                PermissionEnumClass.AUTO_START -> "Auto Start Permission"
            }

            analyticsFacade.visitScreen(visitedScreen)

            // Determine step number based on current step and order
            val stepNumber = orderedChecks.indexOf(currentPermission) + 1

            when (currentPermission) {
                PermissionEnumClass.AUTO_START -> {
                    setupPermissionCard(
                        step = stepNumber,
                        iconRes = R.drawable.ic_auto_start,
                        title = R.string.auto_start_permission_title,
                        description = R.string.auto_start_permission_summary,
                    )

                    binding!!.lottieImage.gone()
                    binding!!.iconImage.gone()
                    binding!!.actionButton.text = getString(R.string.continue_)
                }

                PermissionEnumClass.BATTERY -> {
                    // Resolve the copy variant assigned to this user
                    val resolution = batteryCopyVariantExperiment.resolve()
                    val isAssignedVariantB = resolution.variant ==
                        BatteryCopyVariantExperiment.BATTERY_PERMISSON_KEEP_RUNNING

                    // The keep-running variant shows different copy for the
                    // same battery optimization permission.
                    setupPermissionCard(
                        step = stepNumber,
                        iconRes = R.drawable.xiaomi_new_sec_permission_bg,
                        title = if (isAssignedVariantB) R.string.battery_permission_title
                                else R.string.disable_battery_optimization,
                        description = if (isAssignedVariantB) R.string.battery_permission_summary
                                      else R.string.battery_permission_description,
                    )
                    binding!!.lottieImage.gone()
                    binding!!.iconImage.gone()
                    binding!!.actionButton.text = getString(R.string.continue_)

                    if (resolution.wasJustAssigned) {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.BatteryPermissionScreenShown(variant = resolution.variant),
                        )
                        analyticsFacade.updateParticularPropertiesField(
                            "FF_Battery_Copy_Variant",
                            resolution.variant,
                        )
                    }

                    // This request fires from the card itself, once per process. The polling loop
                    // also calls checkBatteryOptimization every five seconds while the fragment is
                    // resumed, if shouldAutoTriggerBattery held when the view was created.
                    if (shouldAutoTriggerBattery() && !batteryAutoTriggered) {
                        batteryAutoTriggered = true
                        AnalyticsLogger.logDebug("NewPermissionFragment") {
                            "battery permission auto-triggered"
                        }
                        checkBatteryOptimization()
                    }
                }

                PermissionEnumClass.LAUNCH_APP -> {
                    setupPermissionCard(
                        step = stepNumber,
                        iconRes = R.drawable.icon_usagestats,
                        title = R.string.launch_app_permission_title,
                        description = R.string.launch_app_permission_summary,
                    )

                    // The usage-access illustration is only shown in App Lock Pro
                    val isApplockPro = SetClassPackage.isApplockPro()
                    // In App Lock Pro, the usage illustration follows the lottie flag on Xiaomi
                    // and is made visible on other devices. The image is set only when the view
                    // ended up visible; in other apps it is hidden.
                    if (isApplockPro) {
                        if (isXiaomi()) {
                            binding!!.iconImage.isVisible =
                                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IS_SHOW_NEW_PERMISSION_DIALOG_LOTTIE)
                        } else {
                            binding!!.iconImage.visible()
                        }
                        if (binding!!.iconImage.isVisible) {
                            binding!!.iconImage.setImageResource(R.drawable.ic_nasa_private)
                        }
                    } else {
                        binding!!.iconImage.gone()
                    }
                    binding!!.lottieImage.gone()
                    binding!!.actionButton.text = getString(R.string.continue_)
                }

                PermissionEnumClass.SHOW_OVER -> {

                    setupPermissionCard(
                        step = stepNumber,
                        iconRes = R.drawable.icon_new_permission_grand,
                        title = R.string.draw_over_apps_title,
                        description = R.string.draw_over_apps_subtitle,
                    )

                    analyticsFacade.updateUserProperties(null)

                    // On Xiaomi, the overlay illustration's visibility follows the lottie flag; on
                    // other devices it is made visible.
                    if (isXiaomi()) {
                        binding!!.lottieImage.isVisible =
                            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IS_SHOW_NEW_PERMISSION_DIALOG_LOTTIE)
                    } else {
                        binding!!.lottieImage.visible()
                    }
                    if (binding!!.lottieImage.isVisible) {
                        // Pick the overlay illustration for the current app and device
                        val overlayImage = if (SetClassPackage.isApplockPro()) {
                            if (!isSamsung()) R.drawable.ic_draw_over_apps else R.drawable.ic_nasa_private
                        } else {
                            R.drawable.ic_draw_over_apps_default
                        }
                        binding!!.lottieImage.setImageResource(overlayImage)
                        analyticsFacade.updateUserProperties(null)
                    }
                    binding!!.iconImage.gone()
                    // Only the overlay card uses the allow label; the other steps use continue.
                    binding!!.actionButton.text = getString(R.string.allow)
                }
            }
        } else {
            onFinished?.invoke()
            // onFinished runs first, so if it has already removed this fragment the pop is
            // skipped.
            if (isAdded && !isRemoving) {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Opens the tips screen with a key extra that selects the tip. This fragment passes auto_start
     * from the auto-start step and battery from the battery request.
     */
    fun startXiaomiTips(key: String) {
        AnalyticsLogger.logDebug("NewPermissionFragment") {
            "startXiaomiTips - $key"
        }
        startActivity(
            Intent(
                requireContext(),
                XiaomiTipsActivity::class.java,
            ).apply {
                putExtra("key", key)
            },
        )
    }

    /**
     * Opens PermissionBridgeActivity, which requests the permission named by tag: 100 overlay,
     * 200 usage access.
     */
    fun requestPermission(tag: Int) {
        // NEW_TASK with CLEAR_TOP starts the bridge from a fragment context. If a bridge instance
        // already exists in its task, any activities above it are cleared.
        startActivity(
            Intent(requireContext(), PermissionBridgeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("TAG", tag),
        )
    }

    /** Reports true at once when overlays are already allowed; otherwise asks for them through the bridge. */
    private fun showOverlayPermission(context: Context, onFinished: (Boolean) -> Unit) {
        // The callback fires only on the already-allowed path. After the bridge returns, the card
        // advances through onResume instead.
        if (Settings.canDrawOverlays(context)) onFinished(true) else requestPermission(100)
    }

    /**
     * Usage access has no immediate-result path; the grant is picked up on the next onResume.
     */
    private fun showUsageAccessPermissions() {
        requestPermission(200)
    }

    /**
     * Resets all four cards to the surface color and highlights the one matching the step number.
     * It shows the auto-start card only on Xiaomi, writes the counter as step out of 3 or 4, and
     * fills in the icon, title and HTML description.
     */
    private fun setupPermissionCard(
        step: Int,
        iconRes: Int,
        title: Int,
        description: Int,
    ) {
        // Reset all card colors to default
        val defaultBackgroundColor = requireContext().getColor(R.color.surface)

        binding!!.apply {
            cardOverlay.setCardBackgroundColor(defaultBackgroundColor)
            cardBattery.setCardBackgroundColor(defaultBackgroundColor)
            cardLaunch.setCardBackgroundColor(defaultBackgroundColor)
            cardAutoStart.setCardBackgroundColor(defaultBackgroundColor)

            // Set current card colors
            val currentColor = requireContext().getColor(R.color.primary)
            // The match is by number: step 1 colors cardOverlay, 2 cardBattery, 3 cardLaunch and 4
            // cardAutoStart. Any other number leaves every card at the default color.
            when (step) {
                1 -> {
                    cardOverlay.setCardBackgroundColor(currentColor)
                }

                2 -> {
                    cardBattery.setCardBackgroundColor(currentColor)
                }

                3 -> {
                    cardLaunch.setCardBackgroundColor(currentColor)
                }

                4 -> {
                    cardAutoStart.setCardBackgroundColor(currentColor)
                }
            }

            // Show/hide auto-start card based on Xiaomi
            cardAutoStart.apply {
                if (isXiaomi()) {
                    visible()
                } else {
                    gone()
                }
            }

            // Update step counter
            val totalSteps = if (!isXiaomi()) 3 else 4
            // The format receives the step and the total. For example, BATTERY in the
            // battery-first Xiaomi order yields 2 and 4.
            stepCounter.text = getString(R.string.step_counter_format, step, totalSteps)

            // Update content
            permissionIcon.setImageDrawable(requireContext().getDrawable(iconRes))
            titleText.text = getString(title)
            // Description strings take the same masked hex color as the maybe-later link, inserted
            // before the HTML is parsed.
            descriptionText.text = android.text.Html.fromHtml(
                getString(
                    description,
                    String.format("#%06X", 0xFFFFFF and requireContext().getColor(R.color.text_primary)),
                ),
                android.text.Html.FROM_HTML_MODE_LEGACY,
            )
        }
    }

    /**
     * Tracks an onboarding funnel step, only during the first-launch onboarding.
     */
    fun trackOnboardingFunnelStep(step: String) {
        // Outside first-launch onboarding, the call returns without tracking. The event's group is
        // fixed to control.
        if (!settingsDataManager.isFirstLaunchOnboarding()) return
        analyticsFacade.trackEvent(
            AnalyticsEvent.OnboardingFunnelStep(
                step = step,
                group = "control",
            ),
        )
    }
}
