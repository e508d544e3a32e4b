/*
 * Describes the host app and device; the operating system name stays Android unless a caller
 * passes another value.
 */
package app.data

data class HostAppInfo(
    val appPackage: String,
    val appInstallerPackage: String,
    val appName: String?,
    val appVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceOperatingSystem: String = "Android",
    val deviceOperatingSystemVersion: String,
    val deviceCarrierName: String
)
