// Stand-in for the Smaato ads SDK's task executor (not served), as DispatchRunnable id 10 uses it.
package app.executor

interface TaskExecutor {
    fun execute(task: Runnable)
}
