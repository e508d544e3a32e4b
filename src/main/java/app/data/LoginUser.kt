/*
 * Action that logs a user in with the given JWT.
 */
package app.data

data class LoginUser(val jwt: String) : Action()
