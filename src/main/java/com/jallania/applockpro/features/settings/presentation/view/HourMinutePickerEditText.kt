/*
 * Turns an edit text into a time field by turning off the keyboard and cursor. A touch down opens
 * a 24-hour TimePickerDialog, and the chosen time is written back as two-digit hours and minutes.
 * The open dialog is kept in timePickerDialog, so a repeat touch while it shows opens nothing new.
 * onDetachedFromWindow dismisses the dialog and drops the reference.
 */
package com.jallania.applockpro.features.settings.presentation.view

import android.app.TimePickerDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference
import java.util.Calendar

class HourMinutePickerEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    private var timePickerDialog: TimePickerDialog? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here keeps the dialog from outliving the view's window. Nulling the field
        // lets the next touch build a fresh dialog.
        timePickerDialog?.dismiss()
        timePickerDialog = null

    }

    init {
        // Set default value: 00:00
        if (text.isNullOrEmpty()) {
            setText("00:00")
        }

        // Disable keyboard
        inputType = InputType.TYPE_NULL
        // Disable cursor
        isCursorVisible = false
        setOnTouchListener(View.OnTouchListener { _: View?, event: MotionEvent? ->
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                if (timePickerDialog != null && timePickerDialog!!.isShowing) {
                    return@OnTouchListener true
                }
                // The picker opens at the device's current time, not at the time already shown in
                // the text.
                val currentTime = Calendar.getInstance()
                val hour = currentTime[Calendar.HOUR_OF_DAY]
                val minute = currentTime[Calendar.MINUTE]

                // The callback pads both fields, so hour 9 and minute 5 become "09:05".
                timePickerDialog = TimePickerDialog(
                    context, { _: TimePicker, selectedHour: Int, selectedMinute: Int ->
                        val formattedTime = String.format("%02d:%02d",
                            selectedHour,
                            selectedMinute
                        )
                        setText(formattedTime)
                    },
                    hour,
                    minute,
                    true
                ).also {
                    // Store the reference
                    activeDialogRef = WeakReference(it)
                    it.show()
                }
                // Only the down event is consumed. Any other action returns false and gets the
                // default handling.
                return@OnTouchListener true
            }
            false
        })
    }

    companion object {
        /**
         * Kept in the companion, so one weak reference is shared by every instance and each new
         * dialog overwrites it.
         */
        private var activeDialogRef: WeakReference<TimePickerDialog?>? = null
    }

}
