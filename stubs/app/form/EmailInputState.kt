// Stand-in for a piece of the support-chat SDK's form UI (Zendesk, not served): the input state of
// an email field; null while nothing was typed.
package app.form

data class EmailInputState(val email: String?)
