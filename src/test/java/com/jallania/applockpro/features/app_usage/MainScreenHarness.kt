package com.jallania.applockpro.features.app_usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkStats
import android.net.NetworkTemplate
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.revenuecat.purchases.Purchases
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowUsageStatsManager
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry

/**
 * MainActivity as a user reaches it, with the home bottom sheet's usage modules on (remote
 * config) and, where a test buys it, premium; the device's apps and usage events are the input.
 */
@RunWith(StartProgram.Host::class)
abstract class MainScreenHarness {
    protected val app = ApplicationProvider.getApplicationContext<App>()
    protected lateinit var activity: MainActivity
    protected val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /** The screen the navigation host shows. */
    protected val shown: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** What the device's network statistics counted: an app's bytes received and sent on one network at a time. */
    protected class NetworkUse(val uid: Int, val wifi: Boolean, val at: Long, val received: Long, val sent: Long)

    protected val networkUses = mutableListOf<NetworkUse>()

    /** The device's network statistics service (Robolectric has none), answering from [networkUses]. */
    private fun networkStatsService() {
        val session = object : INetworkStatsSession.Default() {
            override fun getSummaryForAllUid(template: NetworkTemplate, start: Long, end: Long, tags: Boolean) =
                NetworkStats(end, 1).apply {
                    for (use in networkUses.filter { it.at in start..end && it.wifi == (template.matchRule == NetworkTemplate.MATCH_WIFI) }) {
                        insertEntry(null, use.uid, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, use.received, 1, use.sent, 1, 0)
                    }
                }
        }
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java,
            object : INetworkStatsService.Default() {
                override fun openSessionForUsageStats(flags: Int, callingPackage: String?) = session
            })
    }

    /** An installed app with a launcher activity and a label. */
    protected fun install(packageName: String, label: String) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        packages.setApplicationIcon(packageName, ColorDrawable(Color.BLUE))
        val main = ComponentName(packageName, "$packageName.Main")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The app was in the front from [from] for [millis] (epoch milliseconds), as the system logs it. */
    protected fun used(packageName: String, from: Long, millis: Long) {
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        for ((time, type) in listOf(from to UsageEvents.Event.ACTIVITY_RESUMED, from + millis to UsageEvents.Event.ACTIVITY_PAUSED)) {
            usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName)
                .setClass("$packageName.Main").setTimeStamp(time).setEventType(type).build())
        }
    }

    /** The user brings the app [packageName] to the front, as the system logs it. */
    protected fun toFront(packageName: String) {
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName).setClass("$packageName.Main")
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        settle()
    }

    /** Remote config gives these flags (name to value) before the screen opens. */
    protected fun flags(vararg flags: Pair<String, String>) = runBlocking { withTimeout(10000) {
        app.harnessFlagsStore.get().update(flags.map { (name, value) -> HarnessFlagEntry(name, "on", value) })
    } }

    /** The user opens the app's main screen; [premium] users have bought it in the store. */
    protected fun openMain(premium: Boolean) {
        if (premium) Purchases.setTestEntitlementsForTest(setOf("premium"))
        flags("FF_Bottom_Sheet_Config" to """{"enabled":true,"featuredModules":["appUsage","networkStats","zalveTro"],"featuredShortcuts":[]}""")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @Before
    fun newDevice() {
        StartProgram.giveDisksRoom() // the usage store needs room on the disk
        networkStatsService()
        // WorkManager keeps its instance in a static field, which outlives the test's device (and
        // would run this App's workers with an earlier test's App): this device gets its own.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun forgetPurchases() = Purchases.setTestEntitlementsForTest(emptySet())

    /** The user's tap on the bottom sheet's module [id]. */
    protected fun tapModule(id: String) {
        val modules = activity.findViewById<RecyclerView>(tr.com.sytavex.common.R.id.rv_modules)
        val index = listOf("appUsage", "networkStats", "zalveTro").indexOf(id)
        modules.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(tr.com.sytavex.common.R.id.cl_item).performClick()
        settle()
    }

    /** The texts of each row that the list [id] on [screen] shows (laid out on a phone-sized screen). */
    protected fun rows(screen: Fragment, id: Int): List<String> {
        val list = screen.requireView().findViewById<RecyclerView>(id)
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).texts() }
    }

    protected fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).map { getChildAt(it).texts() }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /** Background work runs on real threads: give it real time as well as the main looper. */
    protected fun settle() = repeat(5) {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Robolectric draws no frames, so compose screens are measured (and composed) here.
        if (::activity.isInitialized) composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    private fun composeRoots(): List<RootForTest> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        return roots
    }

    protected fun nodes() = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    protected fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    /** The texts the compose screens (and a dialog over them) show. */
    protected fun texts() = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /** The user's tap on the compose element that shows [text]. */
    protected fun tapText(text: String) {
        val node = nodes().firstOrNull { it.text() == text } ?: error("no \"$text\" among ${texts()}")
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Settles until [done] holds (slower on a busy machine). */
    protected fun eventually(rounds: Int = 30, done: () -> Boolean) {
        repeat(rounds) { if (done()) return; settle() }
        check(done()) { "still not done" }
    }
}
