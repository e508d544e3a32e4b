package app.text.time

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.reward.detail.RewardDetailUiAction

/**
 * The lifecycle observer LifecycleEffectFactory adds: a resume of the screen is handed on as
 * OnScreenResumed, as the reward detail's StatsRow does with its own observer. Both kinds do the
 * same.
 */
class EventObserver(private val kind: Int, private val onEvent: (Any) -> Unit) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) onEvent(RewardDetailUiAction.OnScreenResumed)
    }
}
