/*
 * Provides an EditText for entering a time as "HH:MM", which starts as "00:00" and receives input
 * through a wrapping InputConnection. On each digit key-up, the digit is written into the slot
 * chosen by the cursor position and clamped. The typed part is then recoloured with spans and the
 * cursor moves to the next slot. The delete key, or any text change that breaks the five-character
 * colon format, resets the field through clearEdittext. Only the two-argument constructor seeds
 * the initial text and cursor.
 */
package com.torlelix.applocker.presentation.custom

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

class HourMinuteCustomEdittext : AppCompatEditText {

    /**
     * Each constructor forces context with !!, so a null context throws before the view is built.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAtr: Int) : super(
        context!!,
        attrs,
        defStyleAtr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!,
        attrs
    ) {
        // The cursor starts at 1, so the first digit typed lands in the hour-tens branch of
        // sendKeyEvent.
        setText("00:00")
        setSelection(1)
    }

    /**
     * The span covers position1 inclusive to position2 exclusive. Each setText replaces the text
     * and drops old spans, so callers recolour the whole typed prefix every time.
     */
    private fun changeColor(position1: Int, position2: Int) {
        this.text!!.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            position1,
            position2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Wrapping every connection handed to the keyboard routes its key events through sendKeyEvent
     * below.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return HourMinuteInputConnection(
            super.onCreateInputConnection(outAttrs),
            true
        )
    }

    constructor(context: Context?) : super(context!!)

    private inner class HourMinuteInputConnection(
        inputConnection: InputConnection?,
        mutable: Boolean
    ) :
        InputConnectionWrapper(inputConnection, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Delete resets the whole field instead of removing one digit, and the event still
            // goes on to super.
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                clearEdittext()
            }
            // Digit keycodes run in order from KEYCODE_0, so this gives 0 to 9; any other key
            // falls outside that range and skips the block.
            val pressedKey = event.keyCode - KeyEvent.KEYCODE_0
            if (pressedKey >= 0 && pressedKey < 10) {
                // Acting only on ACTION_UP writes each press once, even though both the down and
                // up events reach super.
                if (event.action == KeyEvent.ACTION_UP) {
                    val stringBuffer = StringBuffer(text.toString())
                    // The cursor chooses the slot: 0 or 1 is hour tens, 2 is hour units, 3 or 4 is
                    // minute tens, and 5 is minute units.
                    when (selectionStart) {
                        0, 1 -> {
                            // Hour tens is capped at 2; pressing 7 on "00:00" gives "20:00" and
                            // moves the cursor to 2.
                            val hour = if (pressedKey > 2) 2 else pressedKey
                            stringBuffer.deleteCharAt(0)
                            stringBuffer.insert(0, hour)
                            setText(stringBuffer.toString())
                            text!!.setSpan(
                                ForegroundColorSpan(Color.CYAN),
                                0,
                                1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            changeColor(0, 1)
                            setSelection(2, 2)
                        }
                        2 -> {
                            // When hour tens is 2, the units digit is capped at 3, so pressing 9
                            // gives "23:00"; with tens of 1, the 9 stays ("19"). The cursor then
                            // jumps past the colon to 4.
                            val hour = if (text!![0].toString().toInt() > 1 && pressedKey > 3) {
                                3
                            } else {
                                pressedKey
                            }
                            stringBuffer.deleteCharAt(1)
                            stringBuffer.insert(1, hour)
                            setText(stringBuffer.toString())
                            changeColor(0, 2)
                            setSelection(4, 4)
                        }
                        3, 4 -> {
                            // Minute tens is capped at 5, so pressing 8 on "23:00" gives "23:50".
                            val secPosition = if (pressedKey > 5) 5 else pressedKey

                            val stringBuffer = StringBuffer(text.toString())
                            stringBuffer.deleteCharAt(3)
                            stringBuffer.insert(3, secPosition)
                            setText(stringBuffer.toString())
                            changeColor(0, 2)
                            changeColor(3, 4)
                            setSelection(5, 5)
                        }
                        // Minute units is written unclamped at index 4, and the cursor stays at 5,
                        // so later digits keep overwriting this last slot.
                        5 -> {
                            val stringBuffer = StringBuffer(text.toString())
                            stringBuffer.deleteCharAt(4)
                            stringBuffer.insert(4, pressedKey)
                            setText(stringBuffer.toString())
                            changeColor(0, 2)
                            changeColor(3, 5)
                            setSelection(5, 5)
                        }
                    }
                }
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A one-character backward delete becomes a DEL down/up pair so it takes the reset
            // path in sendKeyEvent; other deletions go to the wrapped connection.
            return if (beforeLength == 1 && afterLength == 0) {
                this.sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL
                    )
                ) && this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        // Any edit that removes the colon or leaves fewer than the five characters of "HH:MM"
        // resets the field. The reset text is "00:00", so it does not trigger again.
        if (!text.toString().contains(":") || text.length < 5) {
            clearEdittext()
        }
    }

    /**
     * The new text carries no spans, so the base colour set here applies to all five characters
     * until digits are recoloured again.
     */
    private fun clearEdittext() {
        setText("00:00")
        setTextColor(Color.parseColor("#777777"))
    }
}
