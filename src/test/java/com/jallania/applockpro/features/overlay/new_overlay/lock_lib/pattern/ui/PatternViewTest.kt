package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui

import android.app.Application
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lock screen's pattern grid: a drawn pattern is reported, a short one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatternViewTest {
    private val completed = mutableListOf<String>()
    private var tooShort = 0

    // Laid out at 900x900 without a theme, the dots sit at 270, 450 and 630 on each axis,
    // numbered row-major 0..8.
    private val grid = PatternView(ApplicationProvider.getApplicationContext(), null, null).apply {
        configure(null, null, null, null, null, true, { completed += it }, { tooShort++ }, null)
        layout(0, 0, 900, 900)
    }

    private fun touch(action: Int, col: Int, row: Int) {
        val event = MotionEvent.obtain(0, 0, action, 270f + 180 * col, 270f + 180 * row, 0)
        grid.onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun drawnPatternIsReportedWithTheDotsPassedOver() {
        touch(MotionEvent.ACTION_DOWN, 0, 0)
        touch(MotionEvent.ACTION_MOVE, 2, 0)
        touch(MotionEvent.ACTION_MOVE, 2, 2)
        touch(MotionEvent.ACTION_UP, 2, 2)
        assertEquals(listOf("01258"), completed)
        assertEquals("01258", grid.getEnteredPattern())
    }

    @Test
    fun patternOfFewerThanFourDotsIsRefusedAndCleared() {
        touch(MotionEvent.ACTION_DOWN, 0, 0)
        touch(MotionEvent.ACTION_MOVE, 1, 1)
        touch(MotionEvent.ACTION_MOVE, 2, 2)
        touch(MotionEvent.ACTION_UP, 2, 2)
        assertEquals(emptyList<String>(), completed)
        assertEquals(1, tooShort)
        assertEquals("", grid.getEnteredPattern())
    }
}
