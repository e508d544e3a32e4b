package com.sytavex.zalvetro.features.home.presentation.activity

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.TextView
import app.zalvetro.overlay.BlockerOverlayView
import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.MainScreenHarness
import com.jallania.applockpro.features.service.AppLockService
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowUsageStatsManager

/** The app blocker (usage limits per app) as the home bottom sheet's "zalveTro" module opens it. */
class AppBlockerJobsTest : MainScreenHarness() {
    private lateinit var blocker: ZalveTroActivity
    private lateinit var controller: ActivityController<ZalveTroActivity>
    private var service: ServiceController<AppLockService>? = null
    private val dialog: AddEditBLockedAppsDialog get() = blocker.addEditDialog
    private val limits get() = blocker.adapter.currentList.map { it.packageName to it.time }

    private fun openBlocker() {
        install("com.example.game", "Game")
        install("com.example.mail", "Mail")
        openMain(premium = false)
        tapModule("zalveTro")
        controller = Robolectric.buildActivity(ZalveTroActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        blocker = controller.get()
        settle()
    }

    /** The user, in the open add or edit dialog, picks [app] (add only) and [minutes], and confirms. */
    private fun choose(app: String?, minutes: Int) {
        settle()
        if (app != null) dialog.binding.spinner.setSelection(dialog.selectedAppList.indexOfFirst { it.packageName == app })
        dialog.binding.durationSpinner.setSelection(dialog.appData.indexOfFirst { it.minutes == minutes })
        dialog.binding.confirmButton.performClick()
        settle()
    }

    @After
    fun stopService() {
        service?.destroy()
    }

    /** The system's count of the app's time in the front today. */
    private fun usedToday(packageName: String, millis: Long) {
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(midnight).setLastTimeStamp(midnight + 1).setTotalTimeInForeground(millis).build())
    }

    /** The lock service, as the app starts it, watching the apps in the front. */
    private fun startLockService() {
        ShadowSettings.setCanDrawOverlays(true)
        app.setServiceRunning(true)
        service = Robolectric.buildService(AppLockService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        settle()
    }

    private val blocked get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.any { it is BlockerOverlayView }

    @Test
    fun aLimitAddedInTheBlockerIsStoredAndAnAppOverItIsBlocked() {
        openBlocker()
        blocker.findViewById<TextView>(R.id.add_button).performClick()
        choose("com.example.game", 5)
        eventually { limits.isNotEmpty() }
        assertEquals(listOf("com.example.game" to 5), limits)

        usedToday("com.example.game", 6 * 60_000L)
        startLockService()
        toFront("com.example.game")
        assertFalse(blocked) // the blocker's remote switch ships off
        toFront("com.example.mail")
        flags("FF_Is_App_Blocker_Active" to "true")
        toFront("com.example.game")
        eventually { blocked }
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.first { it is BlockerOverlayView }
        overlay.findViewById<TextView>(R.id.action_button_2).performClick() // its OK leaves for the home screen
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.hasCategory(Intent.CATEGORY_HOME) })
    }

    @Test
    fun anAppUnderItsLimitIsBlockedWhenItsTimeRunsOutInTheFront() {
        openBlocker()
        blocker.findViewById<TextView>(R.id.add_button).performClick()
        choose("com.example.game", 1)
        eventually { limits.isNotEmpty() }
        flags("FF_Is_App_Blocker_Active" to "true")
        usedToday("com.example.game", 57_000L)
        startLockService()
        toFront("com.example.game")
        assertFalse(blocked)
        eventually { blocked } // the three seconds left, counted while the game stays in front
    }

    @Test
    fun aLimitIsChangedAndRemovedThroughItsDialog() {
        openBlocker()
        blocker.findViewById<TextView>(R.id.add_button).performClick()
        choose("com.example.mail", 30)
        eventually { limits.isNotEmpty() }

        blocker.binding.appListRv.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        blocker.binding.appListRv.getChildAt(0).performClick()
        choose(null, 45)
        eventually { limits == listOf("com.example.mail" to 45) }

        blocker.binding.appListRv.getChildAt(0).performClick()
        settle()
        dialog.binding.secondaryText.performClick()
        eventually { limits.isEmpty() }
        assertTrue(blocker.binding.appListRv.adapter!!.itemCount == 0)
    }

    @Test
    fun aLimitIsChangedThroughItsDialogAfterARotation() {
        openBlocker()
        blocker.findViewById<TextView>(R.id.add_button).performClick()
        choose("com.example.mail", 30)
        eventually { limits.isNotEmpty() }
        blocker.binding.appListRv.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        blocker.binding.appListRv.getChildAt(0).performClick()
        settle()
        blocker = controller.recreate().get()
        choose(null, 45)
        eventually { limits == listOf("com.example.mail" to 45) }
    }
}
