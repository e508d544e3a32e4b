package app.intruder

/**
 * The record is still being looked up.
 */
object LoadingState : IntruderState() {
    override fun toString(): String = "Loading"
}

/**
 * The detail view model's name for [LoadingState].
 */
typealias IntruderLoading = LoadingState
