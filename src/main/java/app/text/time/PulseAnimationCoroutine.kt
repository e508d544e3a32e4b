package app.text.time

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.reward.detail.RewardDetailUiState
import kotlinx.coroutines.delay

class PulseAnimationCoroutine(
    /**
     * Current UI state of the reward screen.
     * Used to skip the animation while loading.
     */
    private val state: RewardDetailUiState,

    /**
     * First animatable; reset to 0 and sprung to 1.
     */
    private val firstAnimatable: Animatable<Float, AnimationVector1D>,

    /**
     * Second animatable; reset to 0 and faded in after the first one.
     */
    private val secondAnimatable: Animatable<Float, AnimationVector1D>,

    /**
     * One-time gate to prevent re-running animation
     * after it has already finished.
     */
    private val doneState: MutableState<Boolean>,

    /**
     * Flag that becomes true once the first step has finished.
     */
    private val pulseState: MutableState<Boolean>,
) {
    /**
     * Once it completes, doneState blocks further runs. If it is cancelled midway, doneState stays
     * false and the next run starts over from 0.
     */
    suspend fun run() {
        // Returns at once while loading. Nothing here waits for loading to end.
        if (state.isLoading) return
        if (doneState.value) return

        // Cleared before the reset, so the flag is never true while both values are back at 0.
        pulseState.value = false

        // ---------------------------------------------------------------------
        // Reset both animatables to initial state
        // ---------------------------------------------------------------------
        firstAnimatable.snapTo(0f)
        // Snapping both values first means a rerun restarts from 0 rather than from wherever a
        // cancelled run stopped.
        secondAnimatable.snapTo(0f)

        // ---------------------------------------------------------------------
        // Step 1: slow, non-bouncy spring of the first animatable
        // ---------------------------------------------------------------------
        firstAnimatable.animateTo(
            1f,
            animationSpec = spring(
                dampingRatio = 1f,
                stiffness = 40f,
                visibilityThreshold = 0.001f
            )
        )

        // Set only once the spring settles within 0.001 of 1. A damping ratio of 1 means no
        // overshoot, so the value never goes past 1.
        pulseState.value = true

        // Step 2 starts 500 ms after the spring settles and lasts 420 ms, so it ends about 920 ms
        // after step 1.
        delay(500)

        // ---------------------------------------------------------------------
        // Step 2: fade in the second animatable
        // ---------------------------------------------------------------------
        secondAnimatable.animateTo(
            1f,
            animationSpec = tween(
                durationMillis = 420,
                easing = FastOutSlowInEasing
            )
        )

        // ---------------------------------------------------------------------
        // Mark animation as completed
        // ---------------------------------------------------------------------
        // Prevents re-triggering animation later
        doneState.value = true
    }
}
