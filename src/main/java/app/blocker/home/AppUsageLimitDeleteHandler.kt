/*
 * Removes one app's usage limit. The delete runs on the IO dispatcher in the view model's scope.
 * The snackbar naming the app, the list re-observation and both analytics calls run at once on the
 * calling thread, without waiting for the delete to finish.
 */
package app.blocker.home

import androidx.lifecycle.viewModelScope
import app.blocker.model.ZalveTroLocalModel
import blockedapps.DeleteBlockedAppsLambda
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.extension.shortSnackbar

class AppUsageLimitDeleteHandler(
    private val activity: ZalveTroActivity,
) : (ZalveTroLocalModel, String) -> Unit {

    override fun invoke(model: ZalveTroLocalModel, appName: String) {
        activity.viewModel.viewModelScope.launch(
            Dispatchers.IO,
        ) { DeleteBlockedAppsLambda(activity.viewModel, model)() }
        // appName is passed as the format argument of the snackbar string resource.
        activity.binding.root.shortSnackbar(activity.getString(2132019232, appName))
        activity.observeBlockedApps()
        activity.analyticsFacade.trackEvent(
            AnalyticsEvent.AppUsageLimitDeleted(model.packageName)
        )
        Analytics.instance().zalveTroRemoveApp(activity)
    }
}
