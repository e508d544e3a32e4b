/*
 * Inflates a title and an RMSwitch into this layout and fills them from the title and
 * checked-state XML attributes. It exposes the checked state through setChecked and the switch
 * property, which both read or write the inner RMSwitch directly. The observer is attached only
 * when attrs is non-null, so an instance built without attributes never gets it.
 */
package com.jallania.applockpro.features.settings.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallania.applockpro.R
import com.rm.rmswitch.RMSwitch
import app.settings.listeners.SwitchToggleListener
import tr.com.sytavex.common.R.styleable

class CustomSettingSwitch(
    constext: Context, attrs: AttributeSet?
) : ConstraintLayout(constext, attrs) {

    private val switchView: RMSwitch
    var changeListener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_switch_setting, this, true)
        // The lookup works only after the inflate above has attached the layout to this view.
        switchView = findViewById(R.id.rmSwitch)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, styleable.CustomSettingSwitch)
            val title = typedArray.getString(styleable.CustomSettingSwitch_switch_title)
            // DEFAULT_VALUE is 0, so the fallback is false and a missing is_checked attribute
            // leaves the switch off.
            val isChecked = typedArray.getBoolean(styleable.CustomSettingSwitch_is_checked, DEFAULT_VALUE == 1)

            title?.let {
                findViewById<TextView>(R.id.tvTitle).text = it
            }
            switchView.setChecked(isChecked)


            // Shares the state with the relock, safe-time and alert screens (LockTimerState), then
            // tells changeListener.
            switchView.addSwitchObserver(SwitchToggleListener(this, 1))

            // Recycled after the last read; the typed array must not be used past this line.
            typedArray.recycle()
        }

        isClickable = true
        isFocusable = true
    }



    fun setChecked(isChecked: Boolean) {
        switchView.setChecked(isChecked)
    }

    var switch : Boolean
        get() = switchView.isChecked
        set(value) { switchView.setChecked(value) }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
