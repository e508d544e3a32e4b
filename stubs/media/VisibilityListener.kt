// Stand-in for an internal interface of an ads SDK (not served): told when a view's visibility
// changes.
package media

interface VisibilityListener {
    fun onVisibilityChanged(visibility: Int)
}
