/*
 * A labelled on/off setting row: it inflates its own layout and reads the label and starting state
 * from XML attributes. It passes each toggle of the inner switch to AppEvents and to the single
 * callback set through onStateChange. The switch property and setChecked/isChecked read and write
 * the same inner switch.
 */
package com.torlelix.applocker.presentation.custom.lock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlelix.applocker.R
import com.torlelix.applocker.presentation.view.AppEvents
import com.rm.rmswitch.RMSwitch

class CustomSettingSwitch @JvmOverloads constructor(
    constext: Context,
    set: AttributeSet? = null
) : ConstraintLayout(constext, set) {

    /**
     * Holds at most one listener, and each onStateChange call replaces the previous one.
     */
    private var switchObserver: ((Boolean) -> Unit)? = null
    private val switchView: RMSwitch

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_setting_switch, this, true)

        switchView = findViewById(R.id.switchSetting)

        set?.let { att ->
            val attributes = context.obtainStyledAttributes(att, R.styleable.CustomSettingSwitch)

            // Index 1 holds the label text, index 0 the initial switch state
            attributes.getString(1)
                ?.let { text ->
                    findViewById<TextView>(R.id.txtDisplay).text = text
                }

            val switchState =
                attributes.getBoolean(0, false)

            switchView.isChecked = switchState
            // The forwarding observer is attached only inside this block, so it exists only when
            // attributes were supplied. It reads switchObserver when a toggle happens, so a
            // callback set later still gets changes.
            switchView.addSwitchObserver { button, isChecked ->
                AppEvents.onSwitchChanged(isChecked)
                switchObserver?.invoke(isChecked)
            }

            attributes.recycle()
        }

        isClickable = true
        isFocusable = true
    }

    var switch: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    fun onStateChange(func: (state: Boolean) -> Unit) {
        switchObserver = func
    }

    fun setChecked(value: Boolean) {
        switchView.isChecked = value
    }

    fun isChecked(): Boolean {
        return switchView.isChecked
    }
}
