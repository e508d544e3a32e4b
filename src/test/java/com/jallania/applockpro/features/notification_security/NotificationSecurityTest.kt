package com.jallania.applockpro.features.notification_security

import android.app.Notification
import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.main.dispatch.MainFragmentLambda
import app.model.AppItemModel
import app.model.AppNotificationModel
import app.notify.HideNotificationViewModel
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.apps.HomeListHarness
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.notification_security.presentation.activity.RalreNorActivity
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationAppFragment
import com.jallania.applockpro.features.notification_security_compose.NotificationSettingsFragment as ComposeNotificationSettingsFragment
import flags.FeatureFlagCache
import hidenotification.HideNotificationEvent
import hidenotification.ScreenEvent
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationSettingsFragment
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationsDetailsFragment
import com.jallania.applockpro.features.notification_security.presentation.service.NotificationListener
import com.jallania.applockpro.features.notification_security.presentation.service.NotificationService
import com.rm.rmswitch.RMSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Notification security as a user sets it up: an app locked on the home list, hiding turned on in
 * the notification settings (reached from the history), the system's listener getting the locked
 * app's notifications, and the history of what was hidden.
 */
class NotificationSecurityTest : HomeListHarness() {
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private inline fun <reified T> shown() = host.childFragmentManager.primaryNavigationFragment as T
    private var posted = 0

    /** Mail locked on the home list, the history opened from the main screen's notification card. */
    private fun lockMailAndOpenHistory(): NotificationAppFragment {
        openHome()
        tapSwitchOf("Mail")
        for (name in listOf("com.example.mail", "com.example.bank")) { // installed on the device (the history shows their icons)
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name.substringAfterLast('.') }
            })
            shadowOf(app.packageManager).setApplicationIcon(name, ColorDrawable(Color.BLUE))
        }
        MainFragmentLambda(shown<MainFragment>(), 3).invoke() // the card's action once its premium check passed
        settle()
        return shown()
    }

    /** The user turns hiding on in the notification settings, with notification access given. */
    private fun turnHidingOn(history: NotificationAppFragment) {
        // The system's notification-access screen (the settings card) grants the listener.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
        history.binding.actionButton.performClick()
        settle()
        val switch = shown<NotificationSettingsFragment>().binding.switchView
        assertEquals("Hide notifications", switch.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        switch.findViewById<RMSwitch>(R.id.rmSwitch).performClick()
        settle()
        host.navController.popBackStack()
        settle()
    }

    /** The system binds the listener; it is ready once it follows the locked apps. */
    private fun listener() = Robolectric.buildService(NotificationListener::class.java).create().get().also {
        it.onListenerConnected()
        eventually { it.hiddenPackages.isNotEmpty() }
    }

    /** The system posts [app]'s notification to the listener; its key. */
    private fun post(listener: NotificationListener, app: String, title: String, text: String, flags: Int = 0): String {
        val notification = Notification.Builder(this.app, "chat").setContentTitle(title).setContentText(text).build()
        notification.flags = notification.flags or flags
        val sbn = StatusBarNotification(app, app, ++posted, null, Process.myUid(), 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis())
        val key = shadowOf(listener).addActiveNotification(sbn)
        listener.onNotificationPosted(sbn)
        settle()
        return key
    }

    /** Taps the history's first app; the details screen it opens. */
    private fun openFirstApp(history: NotificationAppFragment): NotificationsDetailsFragment {
        history.binding.primaryList.measure(1000, 2000)
        history.binding.primaryList.layout(0, 0, 1000, 2000)
        history.binding.primaryList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        return shown()
    }

    private fun detailRows(details: NotificationsDetailsFragment) =
        details.adapter.notifications.orEmpty().filter { it.count == 0 }.map(AppNotificationModel::title)

    private fun historyApps(history: NotificationAppFragment) =
        (history.appsAdapter.items as List<*>).map { it as AppItemModel }.map { it.packageName to it.notificationCount }

    @Test
    fun aLockedAppsNotificationIsStoredCancelledAndListedUnderItsApp() {
        val history = lockMailAndOpenHistory()
        turnHidingOn(history)
        assertTrue(app.settingsDataManager.isHideNotification)
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(NotificationService::class.java.name in started)

        val listener = listener()
        post(listener, "com.example.mail", "Ann", "See you at nine")
        assertEquals(0, listener.activeNotifications.size) // cancelled

        eventually { historyApps(shown()) == listOf("com.example.mail" to 1) }
        assertEquals(listOf("com.example.mail" to 1), historyApps(shown()))
    }

    @Test
    fun anAppInTheHistoryOpensItsNotificationsAndSearchNarrowsThem() {
        turnHidingOn(lockMailAndOpenHistory())
        val listener = listener()
        post(listener, "com.example.mail", "Ann", "See you at nine")
        post(listener, "com.example.mail", "Bob", "Invoice attached")
        val history = shown<NotificationAppFragment>()
        eventually { historyApps(history).isNotEmpty() }
        val details = openFirstApp(history)
        fun rows() = detailRows(details)
        eventually { rows().size == 2 }
        assertEquals(setOf("Ann", "Bob"), rows().toSet())
        details.binding.searchView.setQuery("invoice", false)
        settle()
        assertEquals(listOf("Bob"), rows())
    }

    @Test
    fun anUninstalledAppsStoredNotificationsStillShowInItsDetailsAndTheHistory() {
        turnHidingOn(lockMailAndOpenHistory())
        post(listener(), "com.example.mail", "Ann", "See you at nine")
        val history = shown<NotificationAppFragment>()
        eventually { historyApps(history).isNotEmpty() }
        // Mail is uninstalled: the system forgets the package and its icon.
        shadowOf(app.packageManager).removePackage("com.example.mail")
        shadowOf(app.packageManager).setApplicationIcon("com.example.mail", null)
        val details = openFirstApp(history)
        fun rows() = detailRows(details)
        eventually { rows().isNotEmpty() }
        assertEquals(listOf("Ann"), rows())
        activity.onBackPressedDispatcher.onBackPressed() // the back button: the history, loaded again
        settle()
        eventually { historyApps(shown()).isNotEmpty() }
        assertEquals(listOf("com.example.mail" to 1), historyApps(shown()))
    }

    @Test
    fun onlyLockedAppsAreHiddenAndOngoingOnesAreNotKept() {
        turnHidingOn(lockMailAndOpenHistory())
        val listener = listener()
        post(listener, "com.example.bank", "Bank", "Your balance") // not locked: left alone
        assertEquals(1, listener.activeNotifications.size)
        post(listener, "com.example.mail", "Sync", "Syncing", Notification.FLAG_ONGOING_EVENT) // cancelled, not kept
        assertEquals(1, listener.activeNotifications.size)
        val history = shown<NotificationAppFragment>()
        settle()
        assertEquals(emptyList<Any>(), historyApps(history))
    }

    @Test
    fun withHidingOnTheSettingsCardOpensTheSystemsNotificationAccess() {
        turnHidingOn(lockMailAndOpenHistory())
        shown<NotificationAppFragment>().binding.actionButton.performClick()
        settle()
        while (shadowOf(app).nextStartedActivity != null) Unit // what the steps before started
        StartProgram.touch(shown<NotificationSettingsFragment>().binding.card)
        settle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS in started)
    }

    @Test
    fun withHidingOffTheListenerLeavesNotificationsAlone() {
        lockMailAndOpenHistory()
        val listener = listener()
        post(listener, "com.example.mail", "Ann", "See you at nine")
        assertEquals(1, listener.activeNotifications.size)
    }

    @Test
    fun tappingTheServiceNotificationOpensTheHistoryInItsOwnScreen() {
        turnHidingOn(lockMailAndOpenHistory())
        post(listener(), "com.example.mail", "Ann", "See you at nine")
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == NotificationService::class.java.name }
        val service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        val screen = Robolectric.buildActivity(RalreNorActivity::class.java, tap).setup().get()
        settle()
        val history = (screen.supportFragmentManager.findFragmentById(2131362370) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NotificationAppFragment
        eventually { historyApps(history).isNotEmpty() }
        assertEquals(listOf("com.example.mail" to 1), historyApps(history))
    }

    @Test
    fun withTheComposeFlagTheComposeSettingsTurnHidingOn() {
        FeatureFlagCache.value = true // FF_Use_Compose_Notification_Security as read at splash
        try {
            openHome()
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                ComponentName(app, NotificationListener::class.java).flattenToString())
            MainFragmentLambda(shown<MainFragment>(), 3).invoke()
            settle()
            assertTrue(host.childFragmentManager.primaryNavigationFragment is ComposeNotificationSettingsFragment)
            nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
            settle()
            assertTrue(app.settingsDataManager.isHideNotification)
        } finally {
            FeatureFlagCache.value = null
        }
    }

    @Test
    fun pausingTheComposeSettingsKeepsHidingOnForTheResumeRefresh() {
        app.settingsDataManager.isHideNotification = true
        val viewModel = HideNotificationViewModel(app, app.settingsDataManager)
        viewModel.onEvent(HideNotificationEvent.SettingsRefreshed(true))
        viewModel.onEvent(ScreenEvent.Paused)
        assertTrue(app.settingsDataManager.isHideNotification && viewModel.stateFlow.value.upNavEnabled)
    }
}
