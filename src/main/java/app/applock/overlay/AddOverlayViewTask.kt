package app.applock.overlay

class AddOverlayViewTask(
    private val owner: LockOverlayController,
    private val appPackage: String,
) {
    fun execute() {
        owner.overlayView?.setAppPackageName(appPackage)
        // Any addView failure is swallowed; the package name is set either way.
        try {
            owner.windowManager.addView(owner.overlayView, owner.overlayLayoutParams)
        } catch (e: Exception) {
        }
    }
}
