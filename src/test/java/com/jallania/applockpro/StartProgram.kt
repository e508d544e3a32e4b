package com.jallania.applockpro

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.StatFs
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.image.PinBounds
import com.jallania.applockpro.core.utils.MemoryHelper
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import app.assets.AnimationCache
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import kotlinx.coroutines.cancel
import server.ProgramServer
import androidx.appcompat.app.AppCompatDelegate
import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import androidx.work.impl.WorkManagerImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.settings3.SettingsViewModel
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.settings_compose.ui.main.SettingsMainFragment
import events.ChildClickedEvent

/**
 * The start command (README): Robolectric, the host, creates [App] from the manifest, launches the
 * launcher [SplashActivity] and lets the program's own flow run, playing the user's taps it needs
 * (first run: Continue, a PIN set and confirmed, the biometric offer skipped, each permission step,
 * the system granting each permission) and then the user opening the app again and typing the PIN
 * on the lock screen. Each screen that shows is printed (its class and visible texts) and saved as a
 * PNG under target/screens.
 */
@RunWith(StartProgram.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    private val out = File("target/screens").apply { mkdirs() }
    private var step = 0
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    @Test
    fun start() {
        giveDisksRoom()
        // A new device has not given usage access yet (Robolectric reports every app op allowed).
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        // First run: splash, welcome, the lock set up on the set-lock screen, its follow-up steps.
        open(Intent(app, SplashActivity::class.java))
        follow()
        tap("Continue")
        typePin("1234")
        tap(R.id.action_text)
        typePin("1234")
        tap(R.id.action_text)
        tap(R.id.button_7) // biometric offer: skip
        while (top is SetLockActivity) tap(R.id.action_button) // each permission step; the host grants it
        // The user opens the app again: the launcher leads to the lock screen, the PIN to the main screen.
        open(Intent(app, SplashActivity::class.java))
        follow()
        typePin("1234")
        show(top) // the main screen once its list has loaded
    }

    /** The host starts the activity of [intent] on top of the others and shows it. */
    private fun open(intent: Intent) {
        stack.lastOrNull()?.pause()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(type, intent).setup()
        show(top)
    }

    /** Lets the program run: opens what it starts, plays the system screens it asks, closes what it finishes. */
    private fun follow() {
        var quiet = 0
        while (quiet < QUIET) {
            // The program's background work runs on real threads: give it real time as well.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next: Intent? = shadowOf(app).nextStartedActivity
            val finished = stack.filter { it.get().isFinishing }
            quiet = if (next == null && finished.isEmpty()) quiet + 1 else 0
            if (next?.component != null) open(next) else if (next != null) system(next)
            val wasTop = stack.lastOrNull()
            finished.forEach { it.pause().stop().destroy(); stack -= it }
            if (stack.isNotEmpty() && stack.last() != wasTop) show(stack.last().resume().get())
        }
    }

    /** A system settings screen the program opened: the host grants its permission and goes back. */
    private fun system(intent: Intent) {
        println("system ${intent.action}: granted")
        when (intent.action) {
            "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" ->
                shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> ShadowSettings.setCanDrawOverlays(true)
            Settings.ACTION_USAGE_ACCESS_SETTINGS -> shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        }
        runCatching { shadowOf(top).receiveResult(intent, Activity.RESULT_CANCELED, null) }
        stack.last().pause().resume()
    }

    /** The user's tap on the shown view with this text or id; then the program runs on. */
    private fun tap(target: Any) {
        val view = findView(top.window.decorView) { (it as? TextView)?.text?.toString() == target || it.id == target }
            ?: error("no view $target on ${top.javaClass.simpleName}")
        view.performClick()
        show(top)
        follow()
    }

    private fun typePin(pin: String) {
        typePin(top, pin)
        show(top)
        follow()
    }

    private fun show(activity: Activity): Activity {
        step++
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("screen ${activity.javaClass.name}: ${texts.joinToString(" | ")}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "%02d-%s.png".format(step, activity.javaClass.simpleName))
                .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return activity
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /**
     * Robolectric with the one step of Android's start that it leaves out by default: the
     * manifest's content providers (androidx startup, which creates the FirebaseApp) are installed
     * before Application.onCreate. The program's servers' stand-in answers on this machine. Uncaught
     * background faults are printed.
     */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            // The program's servers' stand-in (stubs/server), started in the sandbox's classes before
            // App reads AppConfig.server; tests reach the same one through ProgramServer.
            sandbox.bootstrappedClass<Any>(ProgramServer::class.java).getMethod("start").invoke(null)
            // WorkManager keeps its instance in a static field: this start gets its own, made for
            // this App (an earlier test's would run the workers with that App's graph).
            val workManager = sandbox.bootstrappedClass<Any>(WorkManagerImpl::class.java)
            workManager.getMethod("setDelegate", workManager).invoke(null, null)
            workManager.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            super.beforeTest(sandbox, method, bootstrappedMethod)
            sandbox.bootstrappedClass<Any>(StartProgram::class.java).getMethod("startTest").invoke(null)
            // App.onCreate has run: background faults are printed, where Crashlytics' handler
            // (installed there) would end the test JVM.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            this.sandbox = sandbox
        }

        private lateinit var sandbox: Sandbox

        override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
            runCatching { sandbox.bootstrappedClass<Any>(StartProgram::class.java).getMethod("endTest").invoke(null) }
                .onFailure { it.printStackTrace() }
            super.afterTest(method, bootstrappedMethod)
        }
    }

    companion object {
        /**
         * Ends a test in its sandbox. The coroutines of the activities (and their fragments) left
         * open end with them: work still running on a background thread (AnimationCache's load of
         * the lock screen's endless pulse) would go on in a later test's looper and start the pulse
         * there, whose frames move the clock so that the later test's idle never ends.
         * What the test left posted then runs before the looper is cleared (what Compose's main
         * dispatcher still asks for is asked again by [startTest]). Each test is a new start of the
         * program, so AnimationCache's object is emptied too, and AppCompat's.
         */
        @JvmStatic
        fun endTest() {
            val monitor = ActivityLifecycleMonitorRegistry.getInstance()
            Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }.forEach { activity ->
                (activity as? FragmentActivity)?.let { endFragments(it.supportFragmentManager) }
                (activity as? ComponentActivity)?.lifecycleScope?.cancel()
            }
            // A bounded number of tasks: an endless View animation posts its next frame for ever.
            repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }
            AnimationCache.cache.clear()
            // AppCompat's statics outlive it too: its night mode, and the activities it would
            // recreate when the next start sets the mode (this test's, whose windows are gone).
            AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }
                .setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        }

        /**
         * Starts a test in its sandbox. Compose's main dispatcher (one for the JVM) waits for the
         * post and the frame it last asked for before it asks again; what an earlier test left
         * asked for (an endless animation's next frame, a background thread's dispatch after that
         * test ended) was cleared with that test's looper, and would stop recomposing in every later
         * test. It is asked for again.
         */
        @JvmStatic
        fun startTest() {
            val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
            if (!main.isInitialized()) return
            val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
            val callback = field("dispatchCallback")
            synchronized(field("lock")!!) {
                if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
                if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            }
        }

        private fun endFragments(manager: FragmentManager): Unit = manager.fragments.forEach {
            endFragments(it.childFragmentManager)
            it.lifecycleScope.cancel()
            it.viewLifecycleOwnerLiveData.value?.lifecycleScope?.cancel()
        }

        // The splash's way to the lock screen (its delays, the servers' answers, two seconds on a
        // background thread) takes up to about ten steps.
        private const val QUIET = 12

        /**
         * The device's disks have room (Robolectric's file systems report no blocks by default);
         * MemoryHelper keeps the StatFs it made, so each is read again.
         */
        fun giveDisksRoom() {
            val disks = mapOf("statExternalMemory" to Environment.getExternalStorageDirectory(),
                "statOSMemory" to Environment.getRootDirectory(), "statInternalMemory" to Environment.getDataDirectory())
            for ((field, dir) in disks) {
                ShadowStatFs.registerStats(dir, 1_000_000, 500_000, 500_000)
                (MemoryHelper::class.java.getDeclaredField(field).apply { isAccessible = true }.get(MemoryHelper) as StatFs).restat(dir.path)
            }
        }

        /** Taps [row] on [main]'s settings tab, opened first; the screen the row opens. */
        fun openSettingsRow(main: MainActivity, row: SettingsEnum): Fragment {
            fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
            val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val tabs = nav.childFragmentManager.fragments.first() as MainFragment
            tabs.binding.tabLayout.getTabAt(3)!!.select()
            idle()
            val settings = ViewModelProvider(tabs.childFragmentManager.fragments.filterIsInstance<SettingsMainFragment>().single())[SettingsViewModel::class.java]
            settings.onEvent(ChildClickedEvent(settings.uiState.value.parents.flatMap { it.childList }.first { it.enum == row }))
            idle()
            return nav.childFragmentManager.primaryNavigationFragment!!
        }

        /** Lets the program run (its background work on real threads too) until it starts an activity. */
        fun nextStarted(seconds: Int = 20): Intent? {
            val app = ApplicationProvider.getApplicationContext<App>()
            repeat(seconds * 2) {
                Thread.sleep(250)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                shadowOf(app).nextStartedActivity?.let { return it }
            }
            return null
        }

        /** An installed app with a launcher activity and a label. */
        fun install(packageName: String, label: String) = shadowOf(ApplicationProvider.getApplicationContext<App>().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    this.packageName = packageName
                    name = "$packageName.Main"
                    nonLocalizedLabel = label
                    applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
                }
            },
        )

        /**
         * A finger's tap on [view] where it shows on its window (a view without size gets none), or
         * its swipe across the view's middle by [dx], [dy]; the caller lets it run.
         */
        fun touch(view: View, dx: Float = 0f, dy: Float = 0f) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            touch(view.rootView, x = at[0] + view.width / 2f, y = at[1] + view.height / 2f, dx = dx, dy = dy)
        }

        /** A finger's tap at ([x], [y]) on the window of [root] (or its swipe across it by [dx], [dy]): what shows there (compose content too) takes it. */
        fun touch(root: View, x: Float, y: Float, dx: Float = 0f, dy: Float = 0f) {
            for ((action, side) in listOf(MotionEvent.ACTION_DOWN to -0.5f, MotionEvent.ACTION_UP to 0.5f)) {
                MotionEvent.obtain(0, 0, action, x + side * dx, y + side * dy, 0).also { root.dispatchTouchEvent(it) }.recycle()
            }
        }

        /** The user's touches on the shown PIN pad's keys (as the pad lays them out). */
        fun typePin(activity: Activity, pin: String) = typePin(activity.window.decorView, pin)

        /** The same on a pad shown in a window of its own (the lock engine's lock screen). */
        fun typePin(root: View, pin: String) {
            val pad = findView(root) { it is PinLockView } as PinLockView
            val bounds = PinLockView::class.java.getDeclaredField("buttonBounds").apply { isAccessible = true }.get(pad) as Array<*>
            for ((i, digit) in pin.withIndex()) {
                // The pad takes each touch after the last one is handled; after the last key the
                // caller moves on (a wrong PIN's shake animation repeats without end).
                if (i > 0) shadowOf(Looper.getMainLooper()).idle()
                val key = bounds["123456789 0".indexOf(digit)] as PinBounds
                val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (key.left + key.right) / 2, (key.top + key.bottom) / 2, 0)
                pad.onTouchEvent(down)
                down.recycle()
            }
        }

        /**
         * The shown PIN pad's keys as drawn on their window, all but the blank one: the contrast
         * between the lightest and the darkest colour across the middle third of each (its digit or
         * DEL on its disc).
         */
        fun keyContrasts(root: View): List<Float> {
            val pad = findView(root) { it is PinLockView } as PinLockView
            val drawn = drawnWindow(pad)
            val at = IntArray(2).also { pad.getLocationInWindow(it) }
            val keys = PinLockView::class.java.getDeclaredField("buttonBounds").apply { isAccessible = true }.get(pad) as Array<*>
            return keys.filterIndexed { i, _ -> i != 9 }.map { key ->
                key as PinBounds
                val third = (key.right - key.left) / 3
                contrast(((key.left + third).toInt() until (key.right - third).toInt())
                    .map { drawn.getPixel(at[0] + it, at[1] + ((key.top + key.bottom) / 2).toInt()) })
            }
        }

        /**
         * Asserts that the shown [prompt] and the PIN indicator's dots, as drawn on their window and
         * read as [keyContrasts] reads a key, stand out: the prompt at 4.5:1 across its box, each dot
         * at 3:1 across its middle row and two pixels of what lies on each side of it.
         */
        fun assertPromptAndDotsStandOut(prompt: View, what: String = "") {
            val drawn = drawnWindow(prompt)
            val dots = findView(prompt.rootView) { it is IndicatorView } as ViewGroup
            val read = listOf(contrast(drawn, prompt, 0, 0 until prompt.height)) + markContrasts(drawn, dots.children.toList())
            assertTrue("$what $read", read[0] >= 4.5f && read.drop(1).all { it >= 3f })
        }

        /**
         * Each of [marks] (shown in one window) as drawn there: the contrast across its middle row
         * and two pixels of what lies on each side of it.
         */
        fun markContrasts(marks: List<View>): List<Float> =
            if (marks.isEmpty()) emptyList() else markContrasts(drawnWindow(marks[0]), marks)

        private fun markContrasts(drawn: Bitmap, marks: List<View>): List<Float> =
            marks.map { contrast(drawn, it, 2, it.height / 2..it.height / 2) }

        /** The contrast across [rows] of [view] in [drawn] and [side] pixels of what lies on each side of it. */
        private fun contrast(drawn: Bitmap, view: View, side: Int, rows: IntRange): Float {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            return contrast(rows.flatMap { y -> (at[0] - side until at[0] + view.width + side).map { drawn.getPixel(it, at[1] + y) } })
        }

        /** The window that shows [view], drawn as a user sees it. */
        fun drawnWindow(view: View): Bitmap =
            Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888).also { view.rootView.draw(Canvas(it)) }

        /** The contrast between the lightest and the darkest of [pixels]. */
        private fun contrast(pixels: List<Int>): Float = pixels.map { Color.luminance(it) + 0.05f }.let { it.max() / it.min() }

        private fun findView(view: View, match: (View) -> Boolean): View? {
            if (!view.isShown) return null
            if (match(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
            return null
        }
    }
}
