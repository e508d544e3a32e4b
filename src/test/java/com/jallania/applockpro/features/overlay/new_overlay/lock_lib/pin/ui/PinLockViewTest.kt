package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui

import android.app.Application
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lock screen's PIN pad: digits entered by touch, completion, delete and restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinLockViewTest {
    private val reports = mutableListOf<Pair<Boolean, Int>>()

    // A preview pad has no spacing: laid out at 300x400, each key is a 100px square, row-major
    // 1 2 3 / 4 5 6 / 7 8 9 / blank 0 DEL.
    private val pad = PinLockView(ApplicationProvider.getApplicationContext(), null, true).apply {
        configure(4, { complete, count -> reports += complete to count }, emptyList())
        layout(0, 0, 300, 400)
    }

    private fun tap(col: Int, row: Int) {
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f + 100 * col, 50f + 100 * row, 0)
        pad.onTouchEvent(down)
        down.recycle()
    }

    @Test
    fun fourDigitsCompleteThePin() {
        tap(0, 0); tap(1, 0); tap(2, 0); tap(1, 3)
        assertEquals("1230", pad.enteredPin)
        assertEquals(listOf(false to 1, false to 2, false to 3, true to 4), reports)
    }

    @Test
    fun deleteRemovesTheLastDigitAndADigitOnAFullPinStartsAgain() {
        tap(2, 3)
        assertEquals(emptyList<Pair<Boolean, Int>>(), reports)
        tap(0, 1); tap(1, 1)
        tap(2, 3)
        assertEquals("4", pad.enteredPin)
        tap(1, 1); tap(2, 1); tap(0, 2)
        tap(1, 2)
        assertEquals("8", pad.enteredPin)
        assertEquals(false to 1, reports.last())
    }
}
