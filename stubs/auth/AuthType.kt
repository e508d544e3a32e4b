// Stand-in for the support-chat SDK's realtime authentication kinds (the SDK is not served): the
// credential a realtime subscription carries (conversationmodels.SessionTokenAuth, JwtAuth, NoAuth).
package auth

abstract class AuthType
