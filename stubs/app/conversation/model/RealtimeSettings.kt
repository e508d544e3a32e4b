// Stand-in for the support-chat SDK's realtime settings of a user (the SDK is not served): whether
// realtime is on, its server, the app and app user it subscribes for, and the wait before
// connecting.
package app.conversation.model

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RealtimeSettings(
    val enabled: Boolean = false,
    val baseUrl: String = "",
    val appId: String = "",
    val appUserId: String = "",
    val retryInterval: Int = 0,
    val maxConnectionAttempts: Int = 0,
    val connectionDelay: Int = 0,
) {
    @Transient
    val timeUnit: TimeUnit = TimeUnit.SECONDS

    val delay: Long get() = connectionDelay.toLong()
}
