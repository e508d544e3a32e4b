package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lock screen's knock-code grid: knocks on the four cells make the code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KnockCodeViewTest {
    private val knocks = mutableListOf<Char>()
    private val codes = mutableListOf<String>()

    private fun grid(passwordSize: Int?, setupMode: Boolean) =
        KnockCodeView(ApplicationProvider.getApplicationContext(), null).apply {
            layout(0, 0, 400, 400)
            initView(null, null, null, null, null, passwordSize, { knocks += it }, { codes += it }, setupMode)
        }

    // Cells are numbered row by row: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
    private fun KnockCodeView.knock(vararg cells: Int) =
        cells.forEach { (getChildAt(0) as FrameLayout).getChildAt(it).performClick() }

    @Test
    fun codeCompletesWhenItsLengthIsKnocked() {
        val view = grid(4, false)
        view.knock(0, 3, 1)
        assertEquals(emptyList<String>(), codes)
        view.knock(2)
        assertEquals(listOf("0312"), codes)
        assertEquals(listOf('0', '3', '1', '2'), knocks)
        assertEquals("0312", view.getLastEnteredPassword())
    }

    @Test
    fun inSetupModeTheCodeCompletesAfterAPause() {
        val view = grid(null, true)
        view.knock(1, 1, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<String>(), codes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("112"), codes)
    }

    @Test
    fun aSecondCodeKnockedAfterAPauseIsTheLastEnteredAlone() {
        val view = grid(null, true)
        view.knock(0, 3, 1, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.knock(3, 2, 1, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf("0312", "3210"), codes)
        assertEquals("3210", view.getLastEnteredPassword())
    }
}
