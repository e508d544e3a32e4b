package com.jallania.applockpro.features.apps

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry

/** The home list's other jobs: locking the recent-apps screen, the lock's message, the lock hint, the reward button. */
class HomeLockExtrasTest : HomeListHarness() {

    private fun shownTexts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun lockingTheRecentAppsEntryLocksTheRecentAppsScreen() {
        val recents = app.getString(R.string.app_usage_stats) // the list's entry for the recent-apps screen
        openHome()
        tapSwitchOf(recents)
        assertTrue(eventually { app.settingsDataManager.isRecentAppsLock })
        tap(nodes().first { it.text().startsWith(app.getString(R.string.locked)) }.text())
        tapSwitchOf(recents)
        assertTrue(eventually { !app.settingsDataManager.isRecentAppsLock })
    }

    @Test
    fun lockingAnAppSaysSoForAWhile() {
        openHome()
        node("Mail").parent!!.children.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        val message = app.getString(R.string.dynamic_applock_toast, "Mail")
        repeat(20) { if (message !in shownTexts(activity.window.decorView)) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // still shown a second later
        assertTrue(message in shownTexts(activity.window.decorView))
    }

    @Test
    fun theLockHintShowsOnceUntilSeen() {
        openHome()
        val hint = app.getString(R.string.apps_lock_hint)
        assertTrue(find(hint) != null)
        Thread.sleep(3000) // the hint stays three seconds (the delay runs in real time)
        assertTrue(eventually { app.settingsDataManager.isBalloonTipShown })
        reopen()
        assertFalse(find(hint) != null)
    }

    @Test
    fun theRewardButtonOpensTheRewardInfo() {
        runBlocking { withTimeout(10000) { app.harnessFlagsStore.get().update(listOf(HarnessFlagEntry("FF_Rewarded_System_Enabled", "on"))) } }
        openHome()
        tap("0") // the button shows the key count
        assertTrue(eventually { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(RewardInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
