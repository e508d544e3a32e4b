package com.jallania.applockpro.features.app_usage

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import com.jallania.applockpro.features.app_usage.presentation.fragment.SingleNetworkStatsFragment
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The network-usage screens (apps' data use per week, one app's week) as the home bottom sheet opens them. */
class NetworkStatsJobsTest : MainScreenHarness() {
    private fun daysAgo(days: Long) = LocalDate.now().minusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + HOUR

    private fun app(uid: Int, packageName: String, label: String) {
        install(packageName, label)
        shadowOf(app.packageManager).setNameForUid(uid, packageName)
    }

    private fun openNetworkScreen(): NetworkStatsFragment {
        app(10101, "com.example.video", "Video")
        app(10102, "com.example.news", "News")
        networkUses += listOf(
            NetworkUse(10101, wifi = true, at = daysAgo(1), received = 3 * MB, sent = MB),
            NetworkUse(10101, wifi = false, at = daysAgo(2), received = 2 * MB, sent = 0),
            NetworkUse(10102, wifi = true, at = daysAgo(1), received = MB, sent = 0),
            NetworkUse(10101, wifi = true, at = daysAgo(9), received = 2 * MB, sent = 0),
        )
        openMain(premium = true)
        tapModule("networkStats")
        val screen = shown as NetworkStatsFragment
        eventually { rows(screen, R.id.rv_network).isNotEmpty() }
        return screen
    }

    @Test
    fun appsDataUseOfTheWeekIsComparedWithLastWeekAndOneAppOpensItsWeek() {
        val screen = openNetworkScreen()
        assertEquals(listOf("Video \u2193 5 MB  \u2191 1 MB", "News \u2193 1 MB  \u2191 0 Byte"), rows(screen, R.id.rv_network))
        assertEquals("7 MB", screen.requireView().findViewById<TextView>(R.id.subtitle_text).text.toString())
        assertEquals("5 MB more than last week", screen.requireView().findViewById<TextView>(R.id.title_text).text.toString())

        screen.requireView().findViewById<RecyclerView>(R.id.rv_network).getChildAt(0).performClick()
        settle()
        val detail = (shown as SingleNetworkStatsFragment).requireView().texts()
        assertTrue(detail, detail.startsWith("Video") && "6 MB" in detail && "4 MB more than last week" in detail)
    }

    @Test
    fun theWifiTabCountsWifiOnlyAndTheBackArrowShowsTheWeekBefore() {
        val screen = openNetworkScreen()
        val view = screen.requireView()
        view.findViewById<RadioButton>(R.id.wifi).performClick()
        settle()
        assertEquals(listOf("Video \u2193 3 MB  \u2191 1 MB", "News \u2193 1 MB  \u2191 0 Byte"), rows(screen, R.id.rv_network))

        view.findViewById<RadioButton>(R.id.total).performClick()
        view.findViewById<View>(R.id.btn_back).performClick()
        eventually { rows(screen, R.id.rv_network) == listOf("Video \u2193 2 MB  \u2191 0 Byte") }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_next).visibility)
    }

    private companion object {
        const val MB = 1_048_576L
        const val HOUR = 3_600_000L
    }
}
