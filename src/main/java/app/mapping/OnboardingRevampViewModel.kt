/*
 * Drives a fixed, device-dependent sequence of onboarding screens and saves the current screen so
 * a restarted process resumes where the user left off. UI events enter through onAction, which
 * records analytics for the current screen and then moves forward or back through goNext, goBack
 * and goToStep. Each move updates the single state flow, writes the resume step to settings and
 * reports a screen visit. One-shot results, completion or exit, go out through a buffered channel.
 */
package app.mapping

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.onboarding.AppScreen
import app.onboarding.NavigationHost
import app.onboarding.OnContinue
import app.onboarding.OnSkip
import app.onboarding.OnStepDone
import app.onboarding.OnBack
import app.onboarding.OnSelectReason
import app.onboarding.OnboardingComplete
import app.onboarding.OnboardingDone
import app.onboarding.OnboardingEffect
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingExit
import app.onboarding.OnboardingUiState
import app.onboarding.OnboardingVariant
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.isXiaomi

/** Screen name reported to analytics for an onboarding step: the step's own name. */
private val AppScreen.screenName: String
    get() = name

class OnboardingRevampViewModel(
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade,
) : ViewModel() {
    /**
     * Set to true by goBack and to false by goNext, so OnStepDone keeps moving in the direction of
     * the last move. It is public, so callers can also set it directly.
     */
    var isBackNavigation = false

    // Only the reimagined and dynamic paywall flows are used; any other variant falls back to the reimagined flow.
    private val flowVariant: OnboardingVariant =
        when (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_ONBOARDING_NEW_FLOW_V1)) {
            "variant" -> OnboardingVariant.REIMAGINED
            else -> OnboardingVariant.CONTROL
        }.takeIf { it == OnboardingVariant.REIMAGINED || it == OnboardingVariant.DYNAMIC_PAYWALL }
            ?: OnboardingVariant.REIMAGINED

    /**
     * Screen order walked by goNext and goBack. AUTO_START is inserted before READY only when
     * isXiaomi() returns true, so the list has eight or nine entries. It is declared before _state
     * because property initializers run in declaration order and _state reads steps.first().
     */
    private val steps: List<AppScreen> = buildList {
        add(AppScreen.WELCOME)
        add(AppScreen.TELL_US_WHY)
        add(AppScreen.USAGE_ACCESS)
        add(AppScreen.CHOOSE_APPS)
        add(AppScreen.PASSCODE)
        add(AppScreen.FINGERPRINT)
        add(AppScreen.OVERLAY_PERMISSION)
        if (isXiaomi()) add(AppScreen.AUTO_START)
        add(AppScreen.READY)
    }

    /**
     * Placeholder state that the init block replaces straight away with the restored step.
     */
    private val _state = MutableStateFlow(
        OnboardingUiState(
            variant = flowVariant,
            step = steps.first(),
            selectedAppCount = 0,
            selectedReason = null,
            canGoBack = false,
        ),
    )
    val state = _state.asStateFlow()

    /**
     * Exposed through receiveAsFlow, so each effect goes to one collector and waits in the buffer
     * until the UI collects it.
     */
    private val _effect = Channel<OnboardingEffect>(Channel.BUFFERED)
    val effectFlow = _effect.receiveAsFlow()

    init {
        // A saved name that matches no step falls back to WELCOME; this covers an empty name, or
        // AUTO_START on a device whose list lacks it. Example: a saved "PASSCODE" restores index
        // 4, so canGoBack is true.
        val restored =
            steps.firstOrNull { it.name == settingsDataManager.onboardingResumeStep } ?: steps.first()
        _state.value = OnboardingUiState(
            variant = flowVariant,
            step = restored,
            selectedAppCount = 0,
            selectedReason = null,
            canGoBack = steps.indexOf(restored) > 0,
        )
        // Writes the name back, so an unmatched saved value is replaced with the step actually
        // shown.
        settingsDataManager.onboardingResumeStep = restored.name
        analyticsFacade.visitScreen(restored.screenName)
        // The welcome funnel event is sent only when the flow starts at the first step, not when
        // it resumes part-way through.
        if (restored == steps.first()) {
            trackStep("1_welcome")
        }
    }

    fun onAction(action: OnboardingEvent) {
        when (action) {
            OnBack -> goBack()
            // Lets a step that finishes on its own continue in the direction the user last moved.
            // If they arrived by going back, it goes back past this step.
            OnStepDone -> if (isBackNavigation) goBack() else goNext()
            OnContinue -> {
                // Funnel labels are fixed strings per screen. They are sent before goNext, so they
                // describe the screen being left.
                when (_state.value.step) {
                    AppScreen.WELCOME -> {
                        analyticsFacade.trackEvent(AnalyticsEvent.TappedGetStarted)
                        trackStep("2_get_started")
                    }
                    AppScreen.USAGE_ACCESS -> {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.SystemPermissionGranted("Detect Launched App"),
                        )
                        trackStep("4_usage_granted")
                    }
                    AppScreen.PASSCODE -> trackStep("3_passcode_set")
                    AppScreen.FINGERPRINT -> Unit
                    AppScreen.OVERLAY_PERMISSION -> {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.SystemPermissionGranted("Show Over Other Apps"),
                        )
                        trackStep("5_overlay_granted")
                    }
                    AppScreen.AUTO_START -> trackStep("7_autostart_granted")
                    else -> Unit
                }
                goNext()
            }
            // Skipping moves forward exactly like continuing; only the fingerprint screen reports
            // a skip event.
            OnSkip -> {
                when (_state.value.step) {
                    AppScreen.FINGERPRINT ->
                        analyticsFacade.trackEvent(AnalyticsEvent.OnboardingBiometricsSkipped)
                    else -> Unit
                }
                goNext()
            }
            is OnSelectReason ->
                _state.update { it.copy(selectedReason = action.reason) }
            NavigationHost -> Unit
            // Advances without any per-screen analytics, unlike OnContinue.
            OnboardingDone -> goNext()
        }
    }

    fun goNext() {
        isBackNavigation = false
        // Example without AUTO_START: on OVERLAY_PERMISSION (index 6) the next step is READY. On
        // READY (index 7), getOrNull(8) is null and the completion branch runs.
        val currentIdx = steps.indexOf(_state.value.step)
        val next = steps.getOrNull(currentIdx + 1)
        // Past the last step the saved resume step is cleared and the onboarding is marked done,
        // so the next launch goes to the lock screen (RouteAfterSplash). The step state itself
        // stays on the last screen.
        if (next == null) {
            settingsDataManager.onboardingResumeStep = ""
            settingsDataManager.isRevampOnboardingCompleted = true
            trackStep("8_completed")
            // send can suspend, so it runs in a coroutine. Each call to goNext on the last step
            // sends another OnboardingComplete.
            viewModelScope.launch { _effect.send(OnboardingComplete) }
        } else {
            goToStep(next)
        }
    }

    fun goBack() {
        isBackNavigation = true
        val currentIdx = steps.indexOf(_state.value.step)
        // On WELCOME the index is 0 and getOrNull(-1) is null, so backing out of the first screen
        // emits OnboardingExit instead of moving.
        val prev = steps.getOrNull(currentIdx - 1)
        if (prev == null) {
            viewModelScope.launch { _effect.send(OnboardingExit) }
        } else {
            goToStep(prev)
        }
    }

    fun goToStep(screen: AppScreen) {
        // Saved before the state changes, so the resume step names the screen being shown.
        settingsDataManager.onboardingResumeStep = screen.name
        _state.update { it.copy(step = screen, canGoBack = steps.indexOf(screen) > 0) }
        analyticsFacade.visitScreen(screen.screenName)
    }

    /**
     * group is the constant "variant" whatever flowVariant is.
     */
    fun trackStep(step: String) {
        analyticsFacade.trackEvent(
            AnalyticsEvent.OnboardingFunnelStep(
                step = step,
                group = "variant",
            ),
        )
    }
}
