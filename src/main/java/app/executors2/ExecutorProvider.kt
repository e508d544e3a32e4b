/*
 * Supplies coroutine dispatchers to a Firebase component container. Each instance's id picks one
 * of four qualified Executor components from the container, and create wraps that executor with
 * asCoroutineDispatcher. The companion keeps one shared factory per id, 0 through 3.
 */
package app.executors2

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(val id: Int) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        // Ids 0, 1 and 2 pick the Background, Lightweight and Blocking executors. Any other id,
        // such as 3 or -1, falls through to the UiThread executor.
        return when (id) {
            0 -> (container.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField
        val EXECUTOR_0 = ExecutorProvider(0)

        @JvmField
        val EXECUTOR_1 = ExecutorProvider(1)

        @JvmField
        val EXECUTOR_2 = ExecutorProvider(2)

        @JvmField
        val EXECUTOR_3 = ExecutorProvider(3)
    }
}
