/*
 * Success outcome with an optional sound list, printed as Success(sound=...).
 */
package app.state

data class SuccessState(
    val sound: List<Any?>?
) : AlertInIncorrectState() {
    override fun toString(): String = "Success(sound=$sound)"
}
