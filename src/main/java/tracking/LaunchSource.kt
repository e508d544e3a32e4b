package tracking

/**
 * What brought up the lock screen, reported with the unlock event and reset to "App Launch" after
 * each unlock.
 */
object LaunchSource {
    @JvmField
    var source: String = "App Launch"

    @JvmField
    var detail: String? = null
}
