/*
 * Maps AppLovin MAX integer error codes to readable constant names for logging.
 */
package tr.com.sytavex.common.ads

enum class MaxAdErrorCode(val code: Int, val constant: String) {
    NO_FILL(204, "MaxErrorCode.NO_FILL"),
    UNSPECIFIED(-1, "MaxErrorCode.UNSPECIFIED"),
    FULLSCREEN_AD_ALREADY_SHOWING(-23, "MaxErrorCode.FULLSCREEN_AD_ALREADY_SHOWING"),
    FULLSCREEN_AD_NOT_READY(-24, "MaxErrorCode.FULLSCREEN_AD_NOT_READY"),
    NETWORK_ERROR(-1000, "MaxErrorCode.NETWORK_ERROR"),
    NETWORK_TIMEOUT(-1001, "MaxErrorCode.NETWORK_TIMEOUT"),
    NO_NETWORK(-1009, "MaxErrorCode.NO_NETWORK"),
    AD_LOAD_FAILED(-5001, "MaxErrorCode.AD_LOAD_FAILED"),
    ERROR_CODE_INVALID_LOAD_STATE(-5201, "MaxErrorCode.ERROR_CODE_INVALID_LOAD_STATE"),
    AD_NOT_READY(-5205, "MaxAdapterError.AD_NOT_READY"),
    INTERNAL_ERROR(-5209, "MaxAdapterError.INTERNAL_ERROR"),
    NO_ACTIVITY(-5601, "MaxErrorCode.NO_ACTIVITY"),
    DONT_KEEP_ACTIVITIES_ENABLED(-5602, "MaxErrorCode.DON'T_KEEP_ACTIVITIES_ENABLED"),
    INVALID_AD_UNIT_ID(-5603, "MaxErrorCode.INVALID_AD_UNIT_ID");

    companion object {
        /**
         * Returns the constant of the first entry whose code matches, or "UnknownError(n)" when
         * none does. For example, 204 gives "MaxErrorCode.NO_FILL" and 7 gives "UnknownError(7)".
         */
        fun Int.fromCode(): String =
            entries.find { it.code == this }?.constant
                ?: "UnknownError($this)"
    }
}
