package app.lock.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine the lock list's tooltip launches on a tap (AppListContent): it waits 3000 ms (DelayDismiss of AppLockListScreen),
 * the tooltip's own dismissal delay, and then runs [action]. [completion] is the slot of the
 * compiled form's continuation; callers pass null.
 */
class DelayedAction(
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(3000L)
        action()
    }
}
