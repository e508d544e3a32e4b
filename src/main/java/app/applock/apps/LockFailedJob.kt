package app.applock.apps

import kotlinx.coroutines.CoroutineScope

/**
 * The job lockApp starts in the view model's scope when the locked app could not be stored. The
 * tree gives it no body: the list is left as it was, so the row's switch stays off.
 */
class LockFailedJob(@Suppress("UNUSED_PARAMETER") viewModel: AppsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = Unit
}
