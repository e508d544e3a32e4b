/*
 * Forwards each event that the chest view model emits to an ActivityEventCollector for this
 * activity and entry source, suspending for as long as the collection runs.
 */
package app.animation

import android.app.Activity
import app.reward.source.EntrySource
import app.ui.invoke.ActivityEventCollector
import chest.ChestViewModel

class ActivityFlowCollector(
    private val viewModel: ChestViewModel,
    private val activity: Activity,
    private val reviewState: EntrySource
) {
    suspend fun collectEvents() {

        viewModel.events.collect(ActivityEventCollector(activity, reviewState, 1))

    }


}
