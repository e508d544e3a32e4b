package knock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Input state of one KnockCodeView. Cells are knocked as their grid index, '0' top-left to '3'
 * bottom-right. With a password size the code completes when that many knocks are in; in setup
 * mode (no fixed size) it completes after a pause of [SETUP_PAUSE_MS] with no knock.
 */
class KnockState {
    val entered = mutableListOf<Char>()
    val digitsBuffer = StringBuilder()
    var job: Job? = null
    val timerScope = CoroutineScope(Dispatchers.Main)
    var passwordSize: Int? = null
    var isSetupMode = false
    var onKnock: ((Char) -> Unit)? = null
    var onKnockCompleted: ((String) -> Unit)? = null

    fun knock(index: Int) {
        val digit = Character.forDigit(index, 10)
        if (digitsBuffer.isEmpty()) entered.clear()
        entered.add(digit)
        digitsBuffer.append(digit)
        onKnock?.invoke(digit)
        job?.cancel()
        val size = passwordSize
        if (isSetupMode) {
            job = timerScope.launch {
                delay(SETUP_PAUSE_MS)
                complete()
            }
        } else if (size != null && digitsBuffer.length >= size) {
            complete()
        }
    }

    /**
     * Hands the code to the listener and starts a new one. [entered] keeps the last code for
     * getLastEnteredPassword until the view is cleared.
     */
    private fun complete() {
        val code = digitsBuffer.toString()
        digitsBuffer.clear()
        if (code.isNotEmpty()) onKnockCompleted?.invoke(code)
    }

    companion object {
        const val SETUP_PAUSE_MS = 1000L
    }
}
