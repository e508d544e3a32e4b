package app.blocker.home

import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends while the blocked-apps flow is collected. Returns only when that flow completes.
 * Each emission replaces the list and shows it, or the empty state when no app is blocked.
 */
suspend fun observeAppList(
    activity: ZalveTroActivity,
) {
    activity.viewModel.getAllBlockedAppsUseCase.invoke().collect { apps ->
        withContext(Dispatchers.Main) {
            activity.adapter.submitList(apps)
            if (apps.isEmpty()) hideListState(activity) else showListState(activity)
        }
    }
}
