package app.blocker.home

import app.applock.overlay.EventCollector
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity

/**
 * Suspends while the blocked-apps flow is collected. Returns only when that flow completes.
 */
suspend fun observeAppList(
    activity: ZalveTroActivity,
) {
    activity.viewModel.getAllBlockedAppsUseCase.invoke().collect(EventCollector(activity, 18))
}
