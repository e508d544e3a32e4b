// Stand-in for coil's internal pre-draw listener of ViewSizeResolver.size() (an anonymous class in
// coil-base 2.7): once the view can be sized it stops listening and resumes the waiting caller.
package app.size

import android.view.ViewTreeObserver
import coil.size.Size
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PreDrawListener(
    private val resolver: ViewSizeResolver,
    private val observer: ViewTreeObserver,
    private val cont: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {
    private var isResumed = false

    override fun onPreDraw(): Boolean {
        val size = resolver.computeSize()
        if (size != null) {
            if (observer.isAlive) observer.removeOnPreDrawListener(this)
            if (!isResumed) {
                isResumed = true
                cont.resume(size)
            }
        }
        return true
    }
}
