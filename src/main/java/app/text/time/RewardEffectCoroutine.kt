/*
 * Starts the reward screen by sending the start event with the entry source and auto-add flag.
 * Then it suspends, collecting the view model's one-time effects through RewardEventCollector.
 */
package app.text.time

import android.app.Activity
import android.content.Context
import app.reward.detail.RewardDetailEvent
import rewarddetail.RewardDetailViewModel
import app.reward.source.EntrySource

class RewardEffectCoroutine(
    private val vm: RewardDetailViewModel,
    private val source: EntrySource?,
    private val autoAddEntries: Boolean,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val activity: Activity,
) {
    suspend fun run() {
        vm.onEvent(RewardDetailEvent.OnStart(source, autoAddEntries))
        vm.effectFlow.collect(RewardEventCollector(onDismiss, context, vm, activity))
    }
}
