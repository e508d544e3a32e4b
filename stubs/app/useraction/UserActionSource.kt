// Stand-ins for the support-chat SDK's source of the realtime session (the SDK is not served): the
// current user's realtime settings with the credential a subscription carries, and the retry
// settings of the realtime connection. SessionSourceHolder is the role of the R8-merged holder
// app.adapter.TaggedHolder (kind 12, built around the in-memory user) that RealtimeConnection
// reads: its payload.
package app.useraction

import app.conversation.model.RealtimeSettings
import auth.AuthType
import java.util.concurrent.TimeUnit

interface UserActionSource {
    suspend fun fetch(): RealtimeSession

    fun getConfig(): RealtimeConfig
}

class RealtimeSession(val settings: RealtimeSettings, private val auth: AuthType) {
    fun authToken(): AuthType = auth
}

class RealtimeConfig(val realtimeSettings: RealtimeRetry)

class RealtimeRetry(val maxRetries: Int, val timeUnit: TimeUnit, val initialDelay: Long)

class SessionSourceHolder(val payload: UserActionSource)
