package app.applock.overlay

import timber.log.Timber

class AddOverlayViewTask(
    private val owner: LockOverlayController,
    private val appPackage: String,
) {
    fun execute() {
        owner.overlayView?.setAppPackageName(appPackage)
        // Any addView failure is logged, not thrown: the caller runs this in a launched coroutine,
        // where a throw would end the service. The package name is set either way.
        try {
            owner.windowManager.addView(owner.overlayView, owner.overlayLayoutParams)
        } catch (e: Exception) {
            Timber.d("Already OVERLAY ADDED reason: $e")
        }
    }
}
