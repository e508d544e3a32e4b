package app.applock.foreground

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The package currently in the foreground, as the lock service last saw it (LockScreenManager
 * sets it for every foreground event). OverlayBypassGuard waits on it for another package to come
 * to the front.
 */
@Singleton
class AppForegroundObservable @Inject constructor() {
    val foregroundFlow = MutableStateFlow("")

    /**
     * Set when the lock activity stops without unlocking, so the next foreground change is known
     * to follow it.
     */
    val changed = AtomicBoolean(false)
}
