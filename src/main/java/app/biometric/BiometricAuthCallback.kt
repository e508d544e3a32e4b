package app.biometric

import events.PlaybackListener
import app.lock.ui.o_2
import t.m_2

/**
 * Forwards each outcome to the listener: errors as messages, failures as completion, success as
 * state.
 */
class BiometricAuthCallback(
    private val listener: PlaybackListener
) : o_2() {
    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        listener.onMessage(errString.toString())
    }

    override fun onAuthenticationFailed() {
        listener.onComplete()
    }

    override fun onAuthenticationSucceeded(result: m_2) {
        listener.onStateChanged(result)
    }

}
