/*
 * Runs each scheduled task as a coroutine in the given scope, after an optional delay. The jobs
 * map links a task to its newest coroutine: schedule registers the job before starting it, the
 * coroutine removes its own entry when it finishes, and cancel removes and cancels whatever job is
 * currently mapped.
 */
package app.executor

import app.scheduler.SuspendingRunnable
import app.scheduler.TaskScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * A [TaskScheduler] implementation that launches coroutines on a given [CoroutineScope].
 */
@Suppress("RedundantVisibilityModifier")
public open class CoroutineTaskExecutor(
    private val scope: CoroutineScope,
) : TaskScheduler() {

    /** Constructs the [CoroutineTaskExecutor] using a [CoroutineContext]. */
    public constructor(coroutineContext: CoroutineContext) : this(CoroutineScope(coroutineContext))

    private val jobs = ConcurrentHashMap<Runnable, Job>()

    final override fun schedule(
        task: Runnable,
        delayInMilliSeconds: Long,
    ) {
        // The job is created lazily so it is stored in jobs before it runs; otherwise a task could
        // finish and try to remove its entry before the entry exists.
        val job =
            scope
                .launch(start = CoroutineStart.LAZY) {
                    try {
                        if (delayInMilliSeconds > 0) delay(delayInMilliSeconds)
                    } catch (e: Throwable) {
                        // A cancelled or failed delay also drops the map entry, then rethrows so
                        // the coroutine still ends with that failure.
                        runCatching { this@CoroutineTaskExecutor.cancel(task) }
                        throw e
                    }
                    try {
                        if (task is SuspendingRunnable) {
                            if (!task.completed.get()) task.runSuspending(this.coroutineContext)
                        } else {
                            task.run()
                        }
                    } catch (e: Throwable) {
                        // Failures of the task itself are ignored.
                    }
                    // Removes the entry only if it still maps to this coroutine's job, so a newer
                    // job for the same task keeps its entry.
                    runCatching { jobs.remove(task, this.coroutineContext.job) }
                }
        // Scheduling the same task again overwrites the entry, so cancel then reaches only the
        // newest job.
        jobs[task] = job
        job.start()
    }

    final override fun cancel(task: Runnable) {
        jobs.remove(task)?.cancel()
    }
}
