/*
 * Reacts to a sync error with two counters bounded by maxRetries. A subscribe failure bumps
 * pendingCount, launches a channel refresh and emits a reconnect event. Any error may then wait
 * the configured initial delay, bump retryCount and resend a sync event to the transport. A
 * heartbeat is sent when either counter is past maxRetries.
 */
package app.realtime

import app.conversation3.ConnectionState
import app.data.ReconnectEvent
import config.BuildConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import options.SyncOptions
import sync.SyncErrorCode
import sync.SyncResult

internal suspend fun RealtimeConnection.retry(error: SyncErrorCode, exception: Exception) {
    error.name
    BuildConfig.logLevel
    val cMgr = sessionSource.payload.getConfig()
    val settings = cMgr.realtimeSettings

    if (error == SyncErrorCode.CLIENT_SUBSCRIBE_FAILED_ERROR) {
        // Local snapshot; the checks further down compare this value, not the incremented
        // property.
        val pendingCount = pendingCount

        if (pendingCount < settings.maxRetries) {
            this@retry.pendingCount = pendingCount + 1
            // Launched on coroutineScope, so the refresh runs without this call waiting for it.
            coroutineScope.launch { ChannelRefresher(this@retry).refresh() }
            socket.emit(ReconnectEvent)
        }
    }

    // Skipped while already connecting; e.g. with maxRetries 3 and retryCount 2 one more try runs,
    // after which retryCount is 3 and no further try passes this check.
    val canRetry =
        connectionState.value != ConnectionState.CONNECTING_REALTIME &&
                retryCount < settings.maxRetries

    if (canRetry) {
        BuildConfig.logLevel
        val interval = settings.timeUnit.toMillis(settings.initialDelay)
        delay(interval)

        this@retry.retryCount += 1

        val payload = SyncOptions(null, 5)
        val params = SyncOptions(null, 5)
        transport.onEvent(SyncResult(payload, params))

        if (retryCount > settings.maxRetries) {
            sendHeartbeat()
            BuildConfig.logLevel
        }

        if (pendingCount > settings.maxRetries) {
            sendHeartbeat()
            BuildConfig.logLevel
        }
    } else {
        if (retryCount > settings.maxRetries) {
            sendHeartbeat()
            BuildConfig.logLevel
        }
        if (pendingCount > settings.maxRetries) {
            sendHeartbeat()
            BuildConfig.logLevel
        }
    }
}
