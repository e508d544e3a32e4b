package collector

import app.model.AppItemModel
import app.notification.NotificationModel
import app.notification2.BaseNotificationViewModel
import app.themes.CreateThemeViewModel
import content.Content2
import content.Empty
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import android.content.pm.PackageManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several screens; [kind] selects what each emission updates.
 * Kind 3: a day's stored notifications become the notification history's apps.
 * Kind 4: a premium state from PremiumManager; without premium, my themes' create button opens the
 * paywall (MyThemesFragment.setupButton).
 * Kind 5: the rows of theme_table (ThemeTableObserver) become the view model's theme list.
 * Kind 11: an event of the choose-apps step (OnboardingFlowCollector) runs the step's continue call.
 */
class FlowCollectorLambda(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The notifications of one day (NotificationLoader) become the history's apps: one row
            // per app with its count and latest time, newest first.
            3 -> {
                val viewModel = target as BaseNotificationViewModel
                @Suppress("UNCHECKED_CAST")
                val apps = (value as List<NotificationModel>).groupBy { it.packageName }.map { (packageName, items) ->
                    AppItemModel(
                        title = items.first().appName,
                        timestamp = items.maxOf { it.timestamp },
                        packageName = packageName,
                        notificationCount = items.size,
                        icon = try {
                            viewModel.appContext.packageManager.getApplicationIcon(packageName)
                        } catch (e: PackageManager.NameNotFoundException) {
                            viewModel.appContext.packageManager.defaultActivityIcon
                        },
                    )
                }.sortedByDescending { it.timestamp }
                viewModel.notificationsState.postValue(if (apps.isEmpty()) Empty.INSTANCE else Content2(ArrayList<Any>(apps)))
            }
            4 -> if (value == false) (target as MyThemesFragment).setupButton()
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CreateThemeViewModel).themeList.postValue(value as List<ThemeModel>?)
            }
            // Each event of the onboarding's choose-apps step (AppsLocked) moves on to the next step.
            11 -> (target as () -> Unit)()
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
