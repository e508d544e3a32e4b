/*
 * Keeps an integer state of CHECK_TRUE, CHECK_FALSE or CHECK_DISABLE and shows a matching left
 * drawable, refreshed on every assignment to state. User toggles write CHECK_TRUE or CHECK_FALSE
 * back into state.
 */
package com.jallania.applockpro.features.settings.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.jallania.applockpro.R

class CheckboxThreeState(
    context: Context,
    attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs) {
    var state: Int = CHECK_TRUE
        set(state) {
            field = state
            updateCheckIcon()
        }

    init {
        updateCheckIcon()
        setOnCheckedChangeListener { _: CompoundButton?, status: Boolean ->
            state = if (status) {
                // A check while state is CHECK_DISABLE returns before the assignment, so the state
                // stays disabled. An uncheck still sets CHECK_FALSE.
                if (state == CHECK_DISABLE) {
                    return@setOnCheckedChangeListener
                }
                CHECK_TRUE
            } else {
                CHECK_FALSE
            }
        }
    }

    private fun updateCheckIcon() {
        // Values outside the three constants, such as 5, match no branch and keep this failed
        // icon.
        var icon = R.drawable.ic_tick_failed
        when (state) {
            CHECK_TRUE -> icon = R.drawable.ic_tick
            CHECK_FALSE -> icon = R.drawable.ic_tick_failed
            CHECK_DISABLE -> icon = R.drawable.ic_tick_disable
        }
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    companion object {
        const val CHECK_FALSE = -1
        const val CHECK_DISABLE = 0
        const val CHECK_TRUE = 1
    }
}
