// Stand-ins for internal types of an ads SDK (not served): the result of a click check, and the
// listener handed a result.
package app.clicks

class ClickVerification(@JvmField val verified: Boolean, @JvmField val clickData: Any?)

interface ResultListener<T> {
    fun onResult(result: T)
}
