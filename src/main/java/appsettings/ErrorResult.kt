/*
 * Carries an optional error message as a MessageResult, and prints itself as Error(message=...).
 */
package appsettings

data class ErrorResult(
    val message: String?,
) : MessageResult() {
    override fun toString(): String = "Error(message=$message)"
}
