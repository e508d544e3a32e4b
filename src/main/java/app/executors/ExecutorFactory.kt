/*
 * Firebase component factory that resolves one of four annotation-qualified Executors from the
 * container and wraps it as a coroutine dispatcher. The kind picks the qualifier, and the
 * companion holds one shared factory per kind.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(private val kind: Int) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> container.get(Qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
        1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
        2 -> container.get(Qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
        else -> container.get(Qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    companion object {
        /**
         * Kinds are 0 background, 1 lightweight, 2 blocking and 3 UI, so the declaration order
         * differs from the kind order.
         */
        val backgroundExecutor = ExecutorFactory(0)
        val blockingExecutor = ExecutorFactory(2)
        val lightweightExecutor = ExecutorFactory(1)
        val uiExecutor = ExecutorFactory(3)
    }
}
