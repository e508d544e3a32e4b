package app.biometric2

/**
 * The dialog the biometric settings screen has to show: set up a screen lock first (SECURITY) or
 * enrol a fingerprint (ENROLL).
 */
enum class PendingDialog {
    SECURITY,
    ENROLL,
}
