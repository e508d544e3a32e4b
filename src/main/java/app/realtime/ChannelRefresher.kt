/*
 * Re-subscribes the current user on demand. It fetches the session settings, builds the per-user
 * channel path and the auth JSON, and hands both to the transport as a SyncProgress event.
 */
package app.realtime

import app.useraction.UserActionSource
import options.PayloadOptions
import sync.SyncProgress

internal class ChannelRefresher(val connection: RealtimeConnection) {

    suspend fun refresh() {
        val settings =
            connection.sessionSource.payload.fetch()

        val user = settings.settings
        val token = settings.authToken()
        val channel = "/sdk/apps/${user.appId}/appusers/${user.appUserId}"
        val payload = connection.buildAuthPayload(user, token)

        connection.transport.onEvent(SyncProgress(channel, PayloadOptions(payload)))
    }
}
