// Stand-in for the support-chat SDK's JWT payload (the SDK is not served): the host app's user id.
package app.token

class TokenPayload(val userId: String)
