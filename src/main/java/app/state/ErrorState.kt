/*
 * Failure outcome with a message; toString prints it as Error(message=...).
 */
package app.state

data class ErrorState(
    val message: String,
) : AlertInIncorrectState() {
    override fun toString(): String = "Error(message=$message)"
}
