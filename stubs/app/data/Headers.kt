// Stand-ins for the support-chat SDK's request headers (not served), read from a conversation-kit
// holder (ViewHolder's context form): its SDK version in firstEnd and host app details in secondEnd.
package app.data

fun appNameHeader(holder: ViewHolder): String = (holder.secondEnd as HostAppInfo).appName ?: ""

fun sdkHeader(holder: ViewHolder): String = "android/zendesk/" + holder.firstEnd as String

fun userAgentHeader(holder: ViewHolder): String {
    val info = holder.secondEnd as HostAppInfo
    return "${info.appName}/${info.appVersion} (${info.deviceManufacturer} ${info.deviceModel}; " +
        "${info.deviceOperatingSystem} ${info.deviceOperatingSystemVersion})"
}
