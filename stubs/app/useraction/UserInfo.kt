// Stand-in for the support-chat SDK's way of naming the current user to the server (the SDK is not
// served): by its JWT when the host app logged it in, else by the session token the server gave.
package app.useraction

import app.auth.Authentication
import app.auth.SessionTokenAuthentication
import app.auth.Unauthenticated
import app.conversation.model.JwtAuthentication
import app.conversation.model.User

fun User.toUserInfo(): Authentication =
    jwt?.let { JwtAuthentication(it) } ?: sessionToken?.let { SessionTokenAuthentication(it) } ?: Unauthenticated
