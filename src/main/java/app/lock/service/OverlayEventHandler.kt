package app.lock.service

import com.jallania.applockpro.features.service.AppLockService
import kotlinx.coroutines.CoroutineScope
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

/**
 * The lock service's observers that OverlayObserverSetup attaches: kind 0 takes the lock requests
 * of ShowOverlayListener, kind 1 the unlock signal (AppIconHolder.labelLiveData, set as a lock
 * screen is left unlocked), kind 2 the relock time changed in the settings
 * (ThemeSwitchEvent.themeChanged). Each runs on the observer's call, on the main thread: the scope
 * handed on is that of OverlayObserverSetup's own coroutine, which ends once the observers are
 * attached (lockIfNeeded queues its window work on the service's lifecycle).
 */
class OverlayEventHandler(
    val service: AppLockService,
    val scope: CoroutineScope?,
    val kind: Int,
) : (Any?) -> Unit {

    constructor(service: AppLockService, scope: CoroutineScope) : this(service, scope, 0)

    constructor(service: AppLockService, kind: Int) : this(service, null, kind)

    override fun invoke(value: Any?) {
        val controller = service.lsManager.overlayController
        when (kind) {
            0 -> {
                val event = value as ShowOverlayListener.Event
                if (event.value == true) {
                    // A request names the app whose fake crash message was closed the configured
                    // way (its lock screen is let through); the program's own screens coming back
                    // from the background name none: the program itself is locked, whatever
                    // relock timer runs.
                    if (!event.isConsumed()) {
                        val packageName = event.secondaryValue as String?
                        val bypass = event.bypassFakeCrashMessageScreen == true
                        if (packageName != null) {
                            controller.lockIfNeeded(packageName, check = bypass)
                        } else {
                            controller.lockIfNeeded("com.torlelix.applocker", recentLock = false, check = bypass)
                        }
                    }
                    // Consumed once read, so the same request delivered again locks nothing.
                    event.setConsumed()
                }
            }
            1 -> if (value == true) controller.startRealockTimer(true)
            else -> {
                // A new relock time: the running countdown is dropped and the next app locks at once.
                controller.timer?.cancel()
                controller.realockState = 0
            }
        }
    }
}
