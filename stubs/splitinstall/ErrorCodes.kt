// Stand-in for Play Feature Delivery's internal error-code table (not served): split-install
// error codes by name.
package splitinstall

object ErrorCodes {
    @JvmField
    val byName: Map<String, Int> = mapOf(
        "ACTIVE_SESSIONS_LIMIT_EXCEEDED" to -1,
        "MODULE_UNAVAILABLE" to -2,
        "INVALID_REQUEST" to -3,
        "SESSION_NOT_FOUND" to -4,
        "API_NOT_AVAILABLE" to -5,
        "NETWORK_ERROR" to -6,
        "ACCESS_DENIED" to -7,
        "INCOMPATIBLE_WITH_EXISTING_SESSION" to -8,
        "SERVICE_DIED" to -9,
        "INSUFFICIENT_STORAGE" to -10,
        "SPLITCOMPAT_VERIFICATION_ERROR" to -11,
        "SPLITCOMPAT_EMULATION_ERROR" to -12,
        "SPLITCOMPAT_COPY_ERROR" to -13,
        "PLAY_STORE_NOT_FOUND" to -14,
        "APP_NOT_OWNED" to -15,
        "INTERNAL_ERROR" to -100,
    )
}
