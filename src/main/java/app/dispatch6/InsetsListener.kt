/*
 * Turns window insets into view padding, with the behaviour picked by kind. Kind 0 hands the call
 * to So_2.a. Any other kind treats target as an array of InsetSide. For each entry it replaces one
 * padding edge from the current insets and keeps the other edges. It then returns the insets it
 * received.
 */
package app.dispatch6

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import app.insets.InsetSide
import com.inmobi.media.So_2

class InsetsListener(
    val target: Any,
    val kind: Int,
) : android.view.View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return when (kind) {
            0 -> So_2.a(target as So_2, view, insets)
            else -> {
                val windowInsets = insets
                val oldWindowInsets = insets
                // Keyboard visibility is read once, before the loop, and decides only the BOTTOM
                // case.
                val imeVisible = oldWindowInsets.isVisible(WindowInsets.Type.ime())
                (target as Array<InsetSide>).forEach { insetType: InsetSide ->
                    when (insetType) {
                        InsetSide.TOP -> {
                            // The top padding comes only from the status bar height; cutouts and
                            // the keyboard are not considered here.
                            val statusBars = windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                            view.setPadding(view.paddingLeft, statusBars, view.paddingRight, view.paddingBottom)
                        }
                        InsetSide.BOTTOM -> {
                            var systemBars: Insets
                            var ime: Insets

                            // While the keyboard is shown, its inset replaces the system bars
                            // inset. For example, a keyboard bottom of 800 against a navigation
                            // bar of 48 gives a bottom padding of 800.
                            if (imeVisible) {
                                ime = windowInsets.getInsets(WindowInsets.Type.ime())
                                systemBars = ime
                            } else {
                                systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars())
                            }

                            val statusBars = systemBars.bottom

                            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, statusBars)
                        }
                        // Example: system bars at 0 on both sides with a left cutout of 90 give a
                        // padding of 90 at both start and end.
                        InsetSide.HORIZONTAL -> {
                            val systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars())
                            val cutouts = windowInsets.getInsets(WindowInsets.Type.displayCutout())
                            // The same padding on both sides: the largest of all side insets.
                            val padding = maxOf(systemBars.right, cutouts.right, systemBars.left, cutouts.left)

                            // Start and end get the same value, so the layout direction does not
                            // change the result.
                            view.setPaddingRelative(padding, view.paddingTop, padding, view.paddingBottom)
                        }
                    }
                }

                // The insets go back unconsumed, exactly as they arrived.
                return windowInsets
            }
        }
    }
}
