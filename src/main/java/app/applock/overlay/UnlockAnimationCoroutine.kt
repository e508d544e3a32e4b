package app.applock.overlay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The coroutine body that plays the unlock animation; launched with the overlay's lifecycle scope
 * (the completion argument is the compiler's continuation slot and is always null here).
 */
class UnlockAnimationCoroutine(
    private val owner: LockOverlayController,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both settings are read on the calling dispatcher; only the animation runs on Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val isAnimationActive = owner.settingsDataManager.isUnlockAnimationActive
        val animationValue = owner.settingsDataManager.unlockAnimationValue
        withContext(Dispatchers.Main) {
            ApplyUnlockAnimation(isAnimationActive, animationValue, owner).execute()
        }
    }
}
