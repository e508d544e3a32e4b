/*
 * Mirrors each overlay event count into settings and the lock controller's overlay counter; a null
 * count throws.
 */
package app.blocker

import app.event.Event

class ObserveOverlayEventJob(private val manager: ZalveTroManager) {
    fun run() {
        Event.overlayEvent.observe(manager.lifecycleService, { count ->
            manager.settingsDataManager.showOverlayCount = count!!
            manager.lockScreenManager.initOverlayCounter(count)
        })
    }
}
