// Stand-in for an ads SDK callback (not served): handed a result, or null when there is none.
package app.callbacks

fun interface ResultCallback {
    fun invoke(result: Any?)
}
