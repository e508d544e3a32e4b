// Stand-ins for the support-chat SDK's authentication of the app user (the SDK is not served): how
// the user is known to the server (a session token it gave, a JWT of the host app, or not yet),
// and the Authorization header later calls carry for a user.
package app.auth

import app.conversation.model.User
import java.util.Base64

abstract class Authentication

class SessionTokenAuthentication(val sessionToken: String) : Authentication()

object Unauthenticated : Authentication()

/** "Bearer <jwt>" for a JWT user, else Basic with the app user's id and session token. */
fun User.toAuthHeader(): String = jwt?.let { "Bearer $it" }
    ?: "Basic " + Base64.getEncoder().encodeToString("$id:${sessionToken.orEmpty()}".toByteArray())
