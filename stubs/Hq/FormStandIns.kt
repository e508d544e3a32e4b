// Stand-ins for the support-chat SDK's form view (Zendesk messaging, not served): J_2 is a form
// whose field views are g; d() tells whether every field holds a value, e(field) moves the focus
// to a field. w_2 is a field view holding its text input a.
package Hq

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout

/** A form: g its field views. */
class J_2(val g: List<w_2>) {
    /** Whether every field holds a value. */
    fun d(): Boolean = g.all { it.a.text.isNotBlank() }

    companion object {
        /** Moves the focus to [field]'s input. */
        @JvmStatic
        fun e(field: w_2) {
            field.a.requestFocus()
        }
    }
}

/** A form field view: a its text input. */
open class w_2(context: Context) : FrameLayout(context) {
    @JvmField
    val a: EditText = EditText(context).also { addView(it) }
}
