// Stand-in for the support-chat SDK's build configuration (the SDK is not served): the log level
// its realtime client reads before logging (nothing is logged).
package config

object BuildConfig {
    @JvmField
    val logLevel: Int = 0
}
