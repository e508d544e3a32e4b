/*
 * Holds one user's and device's targeting attributes for the harness, and asMap turns them into a
 * string-keyed map using the KEY_ constants in the companion object.
 */
package tr.com.sytavex.common.applock_common.harness

data class HarnessTargetParams(
    val identifier: String,
    val country: String,
    val appVersion: Int,
    val createdAt: Long,
    val daysSinceSignup: Int,
    val userAcquisitionMethod: String,
    val referralChannel: String,
    val deviceRamMb: Int,
    val appsLockedCount: Int,
    val manufacturer: String,
    val osApiLevel: Int,
) {
    /**
     * The map leaves out identifier and has ten entries in declaration order, because mapOf keeps
     * insertion order. Int and Long values are boxed as Any, so readers must cast them back.
     */
    fun asMap(): Map<String, Any> = mapOf(
        KEY_COUNTRY to country,
        KEY_APP_VERSION to appVersion,
        KEY_CREATED_AT to createdAt,
        KEY_DAYS_SINCE_SIGNUP to daysSinceSignup,
        KEY_USER_ACQUISITION_METHOD to userAcquisitionMethod,
        KEY_REFERRAL_CHANNEL to referralChannel,
        KEY_DEVICE_RAM_MB to deviceRamMb,
        KEY_APPS_LOCKED_COUNT to appsLockedCount,
        KEY_MANUFACTURER to manufacturer,
        KEY_OS_API_LEVEL to osApiLevel,
    )

    companion object {
        const val KEY_COUNTRY = "country"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_CREATED_AT = "created_at"
        const val KEY_DAYS_SINCE_SIGNUP = "days_since_signup"
        const val KEY_USER_ACQUISITION_METHOD = "user_acquisition_method"
        const val KEY_REFERRAL_CHANNEL = "referral_channel"
        const val KEY_DEVICE_RAM_MB = "device_ram_mb"
        const val KEY_APPS_LOCKED_COUNT = "apps_locked_count"
        const val KEY_MANUFACTURER = "manufacturer"
        const val KEY_OS_API_LEVEL = "os_api_level"

        // These are candidate values for userAcquisitionMethod, but the constructor accepts any
        // string.
        const val ACQUISITION_METHOD_PAID = "paid"
        const val ACQUISITION_METHOD_ORGANIC = "organic"
        const val ACQUISITION_METHOD_UNKNOWN = "unknown"
    }
}
