// Stand-ins for an ads SDK's rendering callbacks (not served): a rendering error and the listener
// told of it.
package app.rendering

class RenderingError(@JvmField val message: String?)

interface FailureListener {
    fun onFailure(error: RenderingError)
}
