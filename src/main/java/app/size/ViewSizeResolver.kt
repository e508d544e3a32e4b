/*
 * Works out the size an ImageView will draw at from its layout params or its measured size, minus
 * padding when includePadding is set. If neither is known yet, it waits for a pre-draw pass
 * through PreDrawListener. Cancelling the wait detaches that listener.
 */
package app.size

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import kotlinx.coroutines.suspendCancellableCoroutine
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

internal class ViewSizeResolver(
    private val view: android.widget.ImageView,
    private val includePadding: Boolean
) : SizeResolver {

    /**
     * Returns at once when computeSize succeeds and suspends only when the size is not yet known.
     */
    override suspend fun size(): Size = computeSize() ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver

        val preDrawListener = PreDrawListener(this, observer, cont)
        observer.addOnPreDrawListener(preDrawListener)

        // If the captured observer is no longer alive, the listener is removed from the view's
        // current observer instead.
        cont.invokeOnCancellation {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    /**
     * Returns null when either dimension cannot be decided yet.
     */
    fun computeSize(): Size? {
        val params = view.layoutParams


        val paddingX = if (includePadding) view.paddingLeft + view.paddingRight else 0
        // Missing params count as -1, the value of MATCH_PARENT, which falls through to the
        // measured width.
        val width = chooseSize(params?.width ?: -1, view.width, paddingX)
            ?: return null


        val paddingY = if (includePadding) view.paddingTop + view.paddingBottom else 0
        // Reads layoutParams again rather than reusing params.
        val height = chooseSize(view.layoutParams?.height ?: -1, view.height, paddingY)
            ?: return null

        return Size(width, height)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSizeResolver && view == other.view &&
                includePadding == other.includePadding
    }

    override fun hashCode(): Int {
        // Combines the view's hash with the padding flag, so the same view with different padding
        // flags usually hashes differently.
        return 31 * view.hashCode() + includePadding.hashCode()
    }

    companion object {

        /**
         * The cases are checked in order. WRAP_CONTENT gives Undefined. Example: a param of 200
         * with 16 padding gives 184. MATCH_PARENT with a measured 300 and padding 20 gives 280. If
         * both results are 0 or less, the method returns null.
         */
        private fun chooseSize(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
            return when {
                paramSize == WRAP_CONTENT -> Dimension.Undefined
                paramSize - paddingSize > 0 -> Dimension(paramSize - paddingSize)
                viewSize - paddingSize > 0 -> Dimension(viewSize - paddingSize)
                else -> null
            }
        }
    }
}
