package app.data

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the action over to the handler
internal fun ActionHandler.invocationOf(action: Action): suspend CoroutineScope.() -> Unit = {
    this@invocationOf.invoke(action)
}
