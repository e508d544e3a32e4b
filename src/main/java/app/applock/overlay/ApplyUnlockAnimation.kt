/*
 * Sets the overlay layout params' window animation from the enabled flag and the chosen unlock
 * animation id, then sets the overlay view's system UI visibility flags.
 */
package app.applock.overlay

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager.UnlockAnimationValue

class ApplyUnlockAnimation(
    private val enabled: Boolean,
    private val animationId: Int,
    private val owner: LockOverlayController,
) {
    fun execute() {
        // Values are style resource ids of the unlock animations
        if (enabled) {
            // An id that matches none of the five values leaves windowAnimations as it was.
            // overlayLayoutParams must be non-null, or the !! throws.
            when {
                animationId == UnlockAnimationValue.SwipeTop.id -> {
                    owner.overlayLayoutParams!!.windowAnimations = 2132083244
                }

                animationId == UnlockAnimationValue.SwipeDown.id -> {
                    owner.overlayLayoutParams!!.windowAnimations = 2132083241
                }

                animationId == UnlockAnimationValue.SwipeRight.id -> {
                    owner.overlayLayoutParams!!.windowAnimations = 2132083243
                }

                animationId == UnlockAnimationValue.SwipeLeft.id -> {
                    owner.overlayLayoutParams!!.windowAnimations = 2132083242
                }

                animationId == UnlockAnimationValue.FadeOut.id -> {
                    owner.overlayLayoutParams!!.windowAnimations = 2132083057
                }
            }
        } else {
            // Zero clears any animation set on an earlier call.
            owner.overlayLayoutParams!!.windowAnimations = 0
        }
        // This runs whether or not animation is enabled, and it is skipped when overlayView is
        // null.
        owner.overlayView?.systemUiVisibility = 5895
    }
}
