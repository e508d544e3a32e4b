package app.executors2

import app.lazy.ComponentFactory
import app.lazy.QualifiedType
import app.qualifiers.Background
import app.qualifiers.Blocking
import app.qualifiers.Lightweight
import app.qualifiers.UiThread
import com.google.crypto.tink.internal.s_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorProvider(val id: Int) : ComponentFactory {

    /**
     * Fetches the Executor bound under the qualifier that id selects and wraps it as a coroutine
     * dispatcher. 0 is Background, 1 Lightweight, 2 Blocking, and any other id UiThread.
     */
    override fun create(container: s_2): Any {
        return when (id) {
            0 -> (container.f(QualifiedType(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.f(QualifiedType(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.f(QualifiedType(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.f(QualifiedType(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    /**
     * There is one shared instance per id, so callers reuse these instead of constructing new
     * ones.
     */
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
