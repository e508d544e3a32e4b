/*
 * Stores a usage limit chosen in the add/edit dialog. Both modes build a fresh model from the
 * given model's minutes and package name, and insert it on the IO dispatcher in the view model's
 * scope, so an edit goes through the same insert as an add. Add mode also records two analytics
 * events and posts an activity runnable to the UI thread. Edit mode records one event.
 */
package app.blocker.home

import androidx.lifecycle.viewModelScope
import app.blocker.model.ZalveTroLocalModel
import app.blockedapps.ui.BlockedAppsMode
import blockedapps.InsertBlockedAppsLambda
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import runnables.ActivityRunnable
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.extension.toHourMinuteDuration

class AppUsageLimitSaveHandler(
    private val activity: ZalveTroActivity,
) : (BlockedAppsMode, ZalveTroLocalModel) -> Unit {

    override fun invoke(mode: BlockedAppsMode, model: ZalveTroLocalModel) {
        val time = model.time
        // Converts minutes to seconds: a 90 minute limit gives 5400 seconds, stored below as a
        // Long.
        val timeInSeconds = time * 60
        val packageName = model.packageName
        when (mode) {
            BlockedAppsMode.ADD_BLOCKED_APPS -> {
                // Only time, duration and package name are carried over, and any other field of
                // the incoming model is left at its constructor default.
                val app =
                    ZalveTroLocalModel(
                        time = time,
                        durationInSecond = timeInSeconds.toLong(),
                        packageName = packageName
                    )
                activity.viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                ) { InsertBlockedAppsLambda(activity.viewModel, app)() }
                activity.analyticsFacade.trackEvent(
                    AnalyticsEvent.AppUsageLimitAdded(
                        packageName,
                        time.toHourMinuteDuration()
                    )
                )
                Analytics.instance().zalveTroAddApp(activity)
                // Runs right after the insert is launched, not after it completes, because launch
                // returns without suspending.
                activity.observeBlockedApps()
                activity.runOnUiThread(ActivityRunnable(activity, 19))
            }
            BlockedAppsMode.EDIT_BLOCKED_APPS -> {
                val app =
                    ZalveTroLocalModel(
                        time = time,
                        durationInSecond = timeInSeconds.toLong(),
                        packageName = packageName
                    )
                activity.viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                ) { InsertBlockedAppsLambda(activity.viewModel, app)() }
                Analytics.instance().zalveTroEditApp(activity)
                activity.observeBlockedApps()
            }
        }
    }
}
