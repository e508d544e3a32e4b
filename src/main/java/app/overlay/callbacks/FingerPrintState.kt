package app.overlay.callbacks

/**
 * Progress of one fingerprint check on the lock screen, as sent through the fingerprint state
 * holder: the prompt started, the finger matched, a finger was rejected, or the prompt failed.
 */
enum class FingerPrintState {
    START,
    SUCCESS,
    FAILED,
    ERROR,
}
