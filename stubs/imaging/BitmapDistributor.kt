// Stand-ins for internal classes of an ads SDK's image loader (not served): hands one loaded
// bitmap to every waiting target through a dispatcher, and the task that does it for one target.
package imaging

import android.graphics.Bitmap
import base.TaskCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import targets.ImageTarget

class BitmapDistributor(
    @JvmField val targets: ArrayList<ImageTarget>,
    @JvmField val dispatcher: TaskDispatcher,
    @JvmField val onComplete: (Any?) -> Unit,
    @JvmField val scale: Double = 1.0,
) {
    @JvmField val cancelled = AtomicBoolean(false)
    @JvmField val pendingTasks = CopyOnWriteArrayList<Any?>()
    @JvmField val results = ArrayList<Any?>()

    class TaskDispatcher(private val executor: Executor) {
        fun submit(task: Runnable): Boolean =
            try {
                executor.execute(task)
                true
            } catch (e: RuntimeException) {
                false
            }
    }
}

class ImageTask(
    @JvmField val target: ImageTarget,
    @JvmField val bitmap: Bitmap,
    @JvmField val callback: TaskCallback,
) : Runnable {
    override fun run() {
        target.onBitmap(bitmap)
        callback.onDone(this)
    }
}
