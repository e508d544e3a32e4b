package tracking

/**
 * The lock service's view of what brought up the lock screen: [lastPackage] is the last package
 * locked, [lockSource] ("App Launch", "App Info Screen" or "Uninstall Screen") is kept in
 * [LaunchSource.source], which the lock screen reports with the unlock event and then resets.
 */
object LockSourceTracker {
    var lastPackage: String? = null

    var lockSource: String
        get() = LaunchSource.source
        set(value) {
            LaunchSource.source = value
        }
}
