// Stand-in for Play Core's SplitCompat ingestion task (not served): it copies no split files and
// reports the session as ingested to its callback.
package tasks

import android.content.Intent
import app.chat.util.SplitIngestionCallback

class TaskRunnable(
    val ingestor: Any?,
    val splitFileIntents: List<Intent>?,
    val callback: SplitIngestionCallback,
    val verify: Boolean,
    val kind: Int,
) : Runnable {
    override fun run() = callback.onIngested()
}
