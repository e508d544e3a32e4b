package com.sytavex.zalvetro.features.add_usage_limit.presentation.view

import spinner.SpinnerEventsListener
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class AbSpinner(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSpinner(context, attrs) {

    /**
     * Raised by performClick and cleared only when window focus comes back while it is set.
     */
    private var clickPending = false

    // Override performClick to mark click as pending
    override fun performClick(): Boolean {
        // Set before super.performClick() so the flag is already raised while the popup is shown.
        clickPending = true
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Clear the pending click once the window has focus again
        if (clickPending && hasFocus) {
            clickPending = false
        }
    }

    // Accepts a listener for spinner events; it is not used
    fun setSpinnerEventsListener(listener: SpinnerEventsListener?) {
    }
}
