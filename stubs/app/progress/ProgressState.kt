// Stand-ins for a library-internal progress state (not served under these names): idle, running
// with a progress value, finished or failed.
package app.progress

sealed interface ProgressState {
    val progress: Int
}

object IdleState : ProgressState {
    override val progress: Int get() = 0
}

class RunningState(override val progress: Int) : ProgressState

class FinishedState : ProgressState {
    override val progress: Int get() = 100
}

class FailedState(@JvmField val error: Throwable?) : ProgressState {
    override val progress: Int get() = 0
}
