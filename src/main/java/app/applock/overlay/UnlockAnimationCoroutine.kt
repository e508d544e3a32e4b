package app.applock.overlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockAnimationCoroutine(private val owner: LockOverlayController) {

    /**
     * Both settings are read on the calling dispatcher; only the animation runs on Main.
     */
    suspend fun invoke() {
        val isAnimationActive = owner.settingsDataManager.isUnlockAnimationActive
        val animationValue = owner.settingsDataManager.unlockAnimationValue
        withContext(Dispatchers.Main) {
            ApplyUnlockAnimation(isAnimationActive, animationValue, owner).execute()
        }
    }
}
