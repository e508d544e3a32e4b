package com.jallania.applockpro.features.overlay

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import androidx.core.view.children
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * The lock screen set to pattern or knock code: the right one unlocks into the program, a wrong one
 * is refused, and the attempt limit sends the user home and on to the secret question. (After a
 * wrong attempt the looper is not idled: the lock view's error animation repeats forever.)
 */
@RunWith(StartProgram.Host::class)
class LockScreenUnlockTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val settings = app.settingsDataManager

    private fun lockScreen(type: String, code: String): OverlayActivity {
        settings.passwordType = type
        settings.passwordValueAfterRemoveEncrypt = code
        return Robolectric.buildActivity(OverlayActivity::class.java).setup().get()
            .also { repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) } }
    }

    private fun <T : View> OverlayActivity.find(type: Class<T>, view: View = window.decorView): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }

    // Dots are numbered row-major 0..8 and sit at 30%, 50% and 70% of the square grid.
    private fun OverlayActivity.draw(vararg dots: Int) {
        val grid = find(PatternView::class.java)!!
        val size = grid.width
        dots.forEachIndexed { n, d ->
            val action = if (n == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            grid.onTouchEvent(MotionEvent.obtain(0, 0, action, size * (0.3f + 0.2f * (d % 3)), size * (0.3f + 0.2f * (d / 3)), 0))
        }
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun OverlayActivity.knock(vararg cells: Int) =
        cells.forEach { (find(KnockCodeView::class.java)!!.getChildAt(0) as FrameLayout).getChildAt(it).performClick() }

    private fun started(): List<String?> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.shortClassName ?: it.action }.toList()

    @Test
    fun theRightPatternOpensTheProgramAndAWrongOneIsRefused() {
        val screen = lockScreen("TYPE_PATTERN", "01258")
        screen.draw(0, 1, 2, 5, 4)
        assertEquals(listOf(false, 1), listOf(screen.isFinishing, screen.attemptCount))
        assertEquals(emptyList<String?>(), started())
        screen.draw(0, 1, 2, 5, 8)
        assertEquals(true, screen.isFinishing)
        assertEquals(listOf("com.jallania.applockpro.features.main.presentation.activity.MainActivity"), started())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRightKnockCodeOpensTheProgramAndAWrongOneIsRefused() {
        val screen = lockScreen("TYPE_KNOCK", "0312")
        // Two knocks: each typed mark stands out from the lock screen's background beside it. The
        // next two complete the wrong code 0300.
        screen.knock(0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        val marks = screen.find(KnockIndicator::class.java)!!.children.toList()
        val read = StartProgram.markContrasts(marks)
        assertTrue("$read", read.size == 2 && read.all { it >= 3f })
        screen.knock(0, 0)
        assertEquals(listOf(false, 1), listOf(screen.isFinishing, screen.attemptCount))
        screen.knock(0, 3, 1, 2)
        assertEquals(true, screen.isFinishing)
        assertEquals(listOf("com.jallania.applockpro.features.main.presentation.activity.MainActivity"), started())
    }

    @Test
    fun reachingTheAttemptLimitSendsTheUserHomeAndToTheSecretQuestion() {
        settings.attemptLimit = 2
        settings.secretAnswerAfterRemoveEncrypt = "rex"
        val screen = lockScreen("TYPE_PATTERN", "01258")
        screen.draw(0, 1, 2, 5, 4)
        assertEquals(emptyList<String?>(), started())
        screen.draw(0, 3, 6, 7)
        // Each once (in the order the shadow application lists them).
        assertEquals(listOf("com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity",
            "android.intent.action.MAIN"), started())
        assertEquals(0, screen.attemptCount)
    }
}
