// Stand-in for the lock, flag and result future of WorkManager's ConstraintTrackingWorker as it
// stood before 2.10 (private members in the library).
package workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

class ConstraintTrackingTask {
    val lock = Any()
    @Volatile
    var areConstraintsUnmet = false
    val future: SettableFuture<ListenableWorker.Result> = SettableFuture.create()
}
