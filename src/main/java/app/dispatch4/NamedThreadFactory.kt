package app.dispatch4

import okhttp3.internal.threadFactory
import java.util.concurrent.ThreadFactory

/**
 * Use this thread factory to create thread instances that have reasonable debugger labels and
 * well-configured daemon status.
 */
 class NamedThreadFactory(
  val type: Int,
  val name: String,
  val daemon: Boolean,
) : ThreadFactory {
  /**
   * Type 0 delegates thread creation; any other value gives every thread this same name and daemon
   * flag.
   */
  override fun newThread(runnable: Runnable) =
    when(type){
      0 -> threadFactory(name, daemon).newThread(runnable)
      else -> Thread(runnable, name).apply { setDaemon(daemon) }
    }

}
