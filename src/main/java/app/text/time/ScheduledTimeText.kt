/*
 * Turns a minutes-and-seconds string into a running countdown. Empty text clears output. Text that
 * fails to parse, or has no lifecycle owner, is shown unchanged. A valid time runs
 * CountdownCoroutine, which writes through output and countdownState.
 */
package app.text.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.reward.detail.CountdownFinished

@Composable
fun ScheduledTimeText(
    text: String,
    lifecycleOwner: LifecycleOwner?,
    output: MutableState<String>,
    onTick: (CountdownFinished) -> Unit,
    countdownState: MutableState<Boolean>,
) {
    // Keying on text and lifecycleOwner restarts the whole effect, cancelling any running
    // countdown, when either one changes.
    LaunchedEffect(text, lifecycleOwner) {
        if (text.isEmpty()) {
            output.value = ""
            return@LaunchedEffect
        }

        val trimmedText = text.trim()
        // Minutes and seconds from the matched groups, as a total number of seconds.
        val seconds = TIME_PATTERN.matchEntire(trimmedText)?.let { result ->
            val min = result.groupValues[1].toIntOrNull()
            val sec = result.groupValues[2].toIntOrNull()
            // Out-of-range parts count as no match. For example, minutes 2 and seconds 75 give
            // null, so the raw text is shown, while 2 and 5 give 125.
            if (min == null || sec == null || sec !in 0..59 || min !in 0..9999) {
                null
            } else {
                min * 60 + sec
            }
        }
        if (seconds == null) {
            output.value = text
            return@LaunchedEffect
        }

        if (lifecycleOwner == null) {
            output.value = text
            return@LaunchedEffect
        }

        // Suspends until the owner is destroyed. The countdown is cancelled below RESUMED and
        // restarts from the full seconds value on every resume.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CountdownCoroutine(seconds, onTick, output, countdownState).run()
        }
    }
}
