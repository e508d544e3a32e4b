package com.jallania.applockpro.features.app_usage

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import com.jallania.applockpro.features.app_usage.presentation.fragment.UsageStatsFragment
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import flags.UsageStatsFlagCache
import org.junit.Test

/** The usage screen (app usage per day, from the device's usage events) as the home bottom sheet opens it. */
class UsageStatsJobsTest : MainScreenHarness() {
    private val repository get() = (app.generatedComponent() as AppComponent).provider58.get() as UsageStatsRepository
    private fun midnight(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Yesterday and the day before on the device; the program's worker has stored them. */
    private fun deviceUsage() {
        install("com.example.maps", "Maps")
        install("com.example.chat", "Chat")
        used("com.example.maps", midnight(1) + HOUR * 2, MINUTE * 30)
        used("com.example.chat", midnight(1) + HOUR * 3, MINUTE * 10)
        used("com.example.maps", midnight(2) + HOUR * 2, MINUTE * 20)
        // Left out: a session under a second, and a package that has no launcher entry.
        install("com.example.clock", "Clock")
        used("com.example.clock", midnight(1) + HOUR * 4, 900)
        used("com.example.sync", midnight(1) + HOUR * 5, MINUTE * 15)
        // The program's daily usage worker, which it schedules at the start, stores the device's usage
        // (on a busy machine its first run can take well over half a minute).
        eventually(90) { runBlocking(Dispatchers.IO) { repository.getMonthlyGroup(midnight(0)) } != null }
    }

    @Test
    fun usageEventsOfTwoAppsGiveTheirTimesOnThePickedDay() {
        deviceUsage()
        openMain(premium = true)
        tapModule("appUsage")
        val screen = shown as UsageStatsFragment
        val day = screen.calendarAdapter.dates.indexOfFirst { it.timeStamp == midnight(1) }
        val calendar = screen.requireView().findViewById<RecyclerView>(R.id.rv_calender)
        calendar.measure(4000, 400); calendar.layout(0, 0, 4000, 400)
        calendar.scrollToPosition(day); calendar.layout(0, 0, 4000, 400)
        calendar.findViewHolderForAdapterPosition(day)!!.itemView.performClick()
        settle()

        assertEquals(listOf("Maps 30m", "Chat 10m"), rows(screen, R.id.rv_usage))
        assertEquals("40m", screen.requireView().findViewById<TextView>(R.id.first_text_3).text.toString())
        assertEquals("+20m", screen.requireView().findViewById<TextView>(R.id.second_text_3).text.toString())
    }

    @Test
    fun withTheComposeFlagTheNewUsageScreenShowsThePickedDay() {
        deviceUsage()
        flags("FF_Use_Compose_Usage_Stats" to "true")
        UsageStatsFlagCache.value = null // the flag is read once a process: as the app starts
        try {
            openMain(premium = true)
            tapModule("appUsage")
            assertTrue(shown is com.jallania.applockpro.features.app_usage_compose.UsageStatsFragment)
            tapText(LocalDate.now().minusDays(1).dayOfMonth.toString())
            val shownDay = texts().dropWhile { it != "Maps" }
            assertEquals(listOf("Maps", "+10m 0s more than last week", "30m 0s", "Chat", "10m 0s"), shownDay.take(5))
        } finally {
            UsageStatsFlagCache.value = null
        }
    }

    @Test
    fun theScreenTimeStatsButtonOpensTheUsageOfEachApp() {
        deviceUsage()
        openMain(premium = true)
        tapModule("appUsage")
        val button = shown.requireView().findViewById<TextView>(R.id.btn_app_stats)
        assertEquals("Screen time stats", button.text.toString())
        StartProgram.touch(button)
        settle()
        assertTrue(shown is com.jallania.applockpro.features.app_usage_compose.UsageStatsFragment)
        tapText(LocalDate.now().minusDays(1).dayOfMonth.toString())
        assertEquals(listOf("Maps", "+10m 0s more than last week", "30m 0s"), texts().dropWhile { it != "Maps" }.take(3))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(shown is UsageStatsFragment)
    }

    private companion object {
        const val MINUTE = 60_000L
        const val HOUR = 60 * MINUTE
    }
}
