// Stand-in for WorkManager's WorkForegroundRunnable (an internal of releases before 2.10): the
// worker it asks for foreground info and the future that tracks the run.
package workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

class ForegroundInfoTask(
    val worker: ListenableWorker,
    val future: SettableFuture<Void?> = SettableFuture.create(),
)
