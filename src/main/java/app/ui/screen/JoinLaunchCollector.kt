/*
 * Sends OnStart to the view model, using EntrySource.None when no source is given, then hands
 * every effect to TermsEventCollector. Because collect suspends, this returns only when the effect
 * flow ends or the coroutine is cancelled.
 */
package app.ui.screen

import reward.RewardJoinViewModel
import android.app.Activity
import android.content.Context
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import app.reward.source.EntrySource
import app.reward2.OnStart

suspend fun JoinLaunchCollector(
    viewModel: RewardJoinViewModel,
    joinSource: EntrySource?,
    joinData: RewardJoinData?,
    onDismiss: () -> Unit,
    context: Context,
    activity: Activity,
) {
    viewModel.onEvent(OnStart(joinSource ?: EntrySource.None, joinData))
    viewModel.effectFlow.collect(TermsEventCollector(onDismiss, context, activity))
}
