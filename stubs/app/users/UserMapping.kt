// Stand-in for the support-chat SDK's mapping of a REST app user to its model (the SDK is not
// served): the user with its conversations, its session token or JWT, and its realtime settings.
package app.users

import app.auth.Authentication
import app.auth.SessionTokenAuthentication
import app.conversation.model.JwtAuthentication
import app.conversation.model.RealtimeSettings
import app.conversation.model.User
import app.dto.AppUserResponse
import app.mapping.toConversation

internal fun AppUserResponse?.toUser(appId: String, authentication: Authentication): User {
    val response = this ?: throw IllegalStateException("The server sent no app user")
    val user = response.appUser
    val realtime = response.settings?.realtime
    return User(
        id = user.id,
        externalId = user.userId,
        givenName = user.givenName,
        surname = user.surname,
        email = user.email,
        locale = user.locale,
        signedUpAt = user.signedUpAt,
        conversations = response.conversations.map { it.toConversation(user.id, it.messages, false) },
        realtimeSettings = RealtimeSettings(
            enabled = realtime?.enabled ?: false, baseUrl = realtime?.baseUrl.orEmpty(), appId = appId,
            appUserId = user.id, retryInterval = realtime?.retryInterval ?: 0,
            maxConnectionAttempts = realtime?.maxConnectionAttempts ?: 0, connectionDelay = realtime?.connectionDelay ?: 0,
        ),
        sessionToken = response.sessionToken ?: (authentication as? SessionTokenAuthentication)?.sessionToken,
        jwt = (authentication as? JwtAuthentication)?.jwt,
    )
}
