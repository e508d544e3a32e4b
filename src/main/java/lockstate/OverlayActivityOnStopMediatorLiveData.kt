package lockstate

import androidx.lifecycle.MediatorLiveData
import media.codec.OverlayActivityOnStopResult

/**
 * Carries each stop of the lock screen: whether it was left unlocked and for which package.
 */
object OverlayActivityOnStopMediatorLiveData : MediatorLiveData<OverlayActivityOnStopResult>()
