package com.jallania.applockpro.features.apps

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.applock.apps.AppsViewModel
import app.injection.AppComponent
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the home app list as a user reaches it (MainActivity, MainFragment's first tab, AppsFragment) and works it. */
@RunWith(StartProgram.Host::class)
abstract class HomeListHarness {
    protected val app = ApplicationProvider.getApplicationContext<App>()
    protected val dao = (app.generatedComponent() as AppComponent).provider55.get() as LockedAppDao
    protected lateinit var activity: MainActivity
    private lateinit var root: View

    protected fun install(packageName: String, label: String) = StartProgram.install(packageName, label)

    protected fun openHome() {
        StartProgram.giveDisksRoom() // the usage refresh divides by the disks' size
        install("com.example.mail", "Mail")
        install("com.example.bank", "Bank")
        reopen()
    }

    /** Opens MainActivity again, as the user does on a later start. */
    protected fun reopen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        root = activity.window.decorView
        settle()
        // Loaded once the list holds its apps (a query clears the loading flag before); slow on a busy machine.
        repeat(4) { if (eventually { ViewModelProvider(activity)[AppsViewModel::class.java].uiState.value.let { !it.isLoading && (it.unlockedList + it.lockedList).isNotEmpty() } }) return }
    }

    /** Settles until [done] holds (background work takes longer on a busy machine); its last answer. */
    protected fun eventually(done: () -> Boolean): Boolean {
        repeat(15) { if (done()) return true; settle() }
        return done()
    }

    protected fun settle() = repeat(4) {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric draws no frames, so the lazy list is measured (and its rows composed) here.
        if (::root.isInitialized) roots().forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(): List<RootForTest> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return roots
    }

    /** The nodes the screen shows: on it (not on a pager's other pages), in the lazy list's composed rows. */
    protected fun nodes() = roots().flatMap { root ->
        val window = (root as View).rootView
        root.semanticsOwner.getAllSemanticsNodes(false).filter {
            val b = it.boundsInWindow
            b.right > 0 && b.bottom > 0 && b.left < window.width && b.top < window.height
        }
    }

    /** Scrolls the shown lists down by [by] pixels, as the user's swipe does. */
    protected fun scroll(by: Float = 300f) {
        nodes().filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, by) }
        settle()
    }

    /** The shown node with [text], scrolling down to it as the user does (the banner and the search come first). */
    protected fun find(text: String): SemanticsNode? {
        repeat(8) { nodes().firstOrNull { it.text() == text }?.let { return it }; scroll() }
        return nodes().firstOrNull { it.text() == text }
    }

    protected fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()
    protected fun node(text: String) = find(text) ?: error("no \"$text\" among ${nodes().map { it.text() }.filter { it.isNotEmpty() }}")

    /** The app names the list shows, in order (scrolled to its end). */
    protected fun listed(): List<String> {
        scroll(10_000f)
        return nodes().map { it.text() }.filter { it == "Mail" || it == "Bank" }
    }

    protected fun tapSwitchOf(name: String) {
        val row = node(name).parent!!
        row.children.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    protected fun tap(text: String) {
        val target = generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    protected fun locked() = runBlocking { dao.getLockedApps().first().map { it.packageName } }
}
