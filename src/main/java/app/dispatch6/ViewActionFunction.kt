/*
 * Applies one of four actions to the captured view, chosen by kind. Kinds 0 and 1 pass the view to
 * static helpers. Kind 2 switches the host window's soft-input mode and returns a DisposeAction
 * that holds the previous mode. The fallback wraps the view in a new container.
 */
package app.dispatch6

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import app.effect.DisposeAction
import com.inmobi.media.Fi_2
import com.inmobi.media.go

class ViewActionFunction(
    val view: View,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> go.a(view, p1 as Fi_2?)

        1 -> go.b(view, p1 as Fi_2?)

        2 -> {
            // Walk up Context chain to find Activity
            var context: Context = view.context
            var activity: Activity? = null
            // Strips ContextWrapper layers until an Activity appears. A context that is neither an
            // Activity nor a wrapper ends the search with null, and then no window is touched.
            while (true) {
                if (context is Activity) {
                    activity = context
                    break
                }
                if (context !is ContextWrapper) {
                    activity = null
                    break
                }
                context = context.baseContext
            }

            val window: Window? = activity?.window
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            val prevSoftInputMode: Int? = layoutParams?.softInputMode

            // Keep the window from adjusting when the keyboard appears
            window?.setSoftInputMode(0x30) // SOFT_INPUT_ADJUST_NOTHING

            val capturedPrevMode = prevSoftInputMode
            val capturedWindow = window

            // The previous mode and the window go to DisposeAction under tag 6. Both are null when
            // no Activity was found.
            DisposeAction(
                6,
                capturedPrevMode,
                capturedWindow
            )
        }

        else -> {
            val context = p1 as Context
            val container: ViewGroup = FrameLayout(context)
            // -1 is MATCH_PARENT for both width and height. addView throws IllegalStateException
            // if the view already has a parent.
            container.addView(view, ViewGroup.LayoutParams(-1, -1))
            container
        }
    }
}
