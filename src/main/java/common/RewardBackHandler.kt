package common

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.reward.source.EntrySource

/**
 * Back on a reward screen opened from [source] (kind 0 the spin, 1 the chest): the screen closes
 * without a transition, back to where it was opened from.
 */
class RewardBackHandler(
    val source: EntrySource,
    val activity: Activity,
    val kind: Int,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        EntrySource.launch(activity, source)
    }
}
