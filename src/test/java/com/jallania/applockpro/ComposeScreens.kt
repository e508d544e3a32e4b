package com.jallania.applockpro

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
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
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.client.ClientHolder
import app.injection.AppComponent
import app.raffles.RaffleStatus
import kotlinx.coroutines.runBlocking
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Opens screens as the program starts them and works their compose content (and their dialogs'). */
@RunWith(StartProgram.Host::class)
@Config(qualifiers = "w400dp-h2400dp") // tall enough that lazy lists compose every row
abstract class ComposeScreens {
    protected val app = ApplicationProvider.getApplicationContext<App>()
    protected val graph = app.generatedComponent() as AppComponent
    protected lateinit var screen: Activity

    private val raffles get() = (graph.provider98.get() as ClientHolder).raffleApi

    /** The raffle the raffle server has live now. */
    protected fun liveRaffle() = runBlocking { raffles.getRaffles(RaffleStatus.live, 1, 0).body()!!.rewards.first() }

    private val flagsSet = mutableListOf<String>()

    /** The flag server answers [name] with [value], fetched as the splash fetches the flags. */
    protected fun serverFlag(name: String, value: String) {
        ProgramServer.flags.flags[name] = FlagServer.Flag(name, value, null)
        flagsSet += name
        runBlocking { (graph.provider110.get() as HarnessFlagsSyncManager).syncOnAppStart() }
    }

    /** The rewards system switched on by its flag. */
    protected fun rewardsOn() = serverFlag("FF_Rewarded_System_Enabled", "on")

    /** The server's flags as they were (tests share it). */
    @After
    fun serverFlagsAsFound() = flagsSet.forEach { ProgramServer.flags.flags.remove(it) }

    /** The device goes online: the system tells the program's network callbacks (Robolectric's device has none). */
    protected fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
    }

    /** Starts the activity of [intent] as the program asked for it. */
    protected fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screen = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return screen
    }

    /** The activity the shown screen started last. */
    protected fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("${screen.javaClass.simpleName} started nothing")

    /** The activity the shown screen started last, opened in its place. */
    protected fun openNext(): Activity = open(started())

    protected fun settle() = repeat(4) {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric draws no frames: lazy lists compose their rows when measured.
        if (::screen.isInitialized) roots().forEach { it.measureAndLayoutForTest() }
    }

    /** Settles until [done] holds; its last answer. */
    protected fun eventually(done: () -> Boolean): Boolean {
        repeat(15) { if (done()) return true; settle() }
        return done()
    }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun roots() = roots(screen.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }

    protected fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    protected fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    protected fun texts() = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /** The texts the screen's views show (snackbars and view-based screens). */
    protected fun viewTexts(): List<String> {
        fun walk(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(screen.window.decorView)
    }

    /** Taps [text]; with [settleAfter] false, what it starts is left to the caller's own pace. */
    protected fun tap(text: String, settleAfter: Boolean = true) {
        eventually { nodes().any { it.text() == text } }
        val node = nodes().firstOrNull { it.text() == text } ?: error("no \"$text\" among ${texts()}")
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        if (settleAfter) settle()
    }

    /** Types [value] into the screen's text field. */
    protected fun type(value: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle()
    }
}
