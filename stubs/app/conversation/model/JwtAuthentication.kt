// Stand-in for the support-chat SDK's JWT authentication of the app user (the SDK is not served).
package app.conversation.model

import app.auth.Authentication

class JwtAuthentication(val jwt: String) : Authentication()
