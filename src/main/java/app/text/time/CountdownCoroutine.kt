/*
 * Counts down from a number of seconds, writing the formatted time into a Compose state after each
 * one-second delay. The finish callback fires once on reaching zero, and the shared finished flag
 * stops a later run from firing it again.
 */
package app.text.time

import androidx.compose.runtime.MutableState
import app.reward.detail.CountdownFinished
import kotlinx.coroutines.delay

internal class CountdownCoroutine(
    private val totalSeconds: Int,
    private val onFinish: (CountdownFinished) -> Unit,
    private val timeText: MutableState<String>,
    private val finished: MutableState<Boolean>,
) {
    suspend fun run() {
        var current = totalSeconds
        // Zero seconds finishes at once, with no delay.
        if (current == 0) {
            timeText.value = "00:00"
            if (!finished.value) {
                onFinish(CountdownFinished)
                finished.value = true
            }
            return
        }
        timeText.value = formatTime(current)
        // Counts down by one every second
        while (current > 0) {
            // totalSeconds = 3 takes three seconds to reach 0.
            delay(1000)
            current--
            timeText.value = formatTime(current)
            if (current == 0 && !finished.value) {
                onFinish(CountdownFinished)
                finished.value = true
            }
        }
    }
}
