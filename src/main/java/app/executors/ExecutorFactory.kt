package app.executors

import com.google.crypto.tink.internal.s_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Kind picks which executor is looked up in the container; any value other than 0, 1 or 2 falls
 * through to the last branch.
 */
class ExecutorFactory(private val kind: Int) : Wa.d_2 {

    override fun e(container: s_2): Any = when (kind) {
        // Each call wraps the looked-up executor in a new dispatcher.
        0 -> container.f(Wa.p_2(Ua.a_2::class.java, Executor::class.java)).asCoroutineDispatcher()
        1 -> container.f(Wa.p_2(Ua.c_2::class.java, Executor::class.java)).asCoroutineDispatcher()
        2 -> container.f(Wa.p_2(Ua.b_2::class.java, Executor::class.java)).asCoroutineDispatcher()
        else -> container.f(Wa.p_2(Ua.d_2::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    companion object {
        val backgroundExecutor = ExecutorFactory(0)
        val blockingExecutor = ExecutorFactory(1)
        val lightweightExecutor = ExecutorFactory(2)
        val uiExecutor = ExecutorFactory(3)
    }
}
