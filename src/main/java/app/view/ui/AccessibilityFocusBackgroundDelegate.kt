/*
 * Accessibility delegate that swaps a view's background with accessibility focus. Each time node
 * info is initialized it applies a background built from the left, top and right values when
 * focused. Otherwise it restores the stored unfocused drawable, which may be null.
 */
package app.view.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.view.background.FocusBackgrounds

internal class AccessibilityFocusBackgroundDelegate(
    private val view: View,
    private val focusedLeft: Int,
    private val focusedTop: Int,
    private val focusedRight: Int,
    private val unfocusedBackground: Drawable?
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        // Super populates info first, so isAccessibilityFocused reflects the host's current state.
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Changes the stored view, which need not be host.
        view.background = if (info.isAccessibilityFocused) {
            FocusBackgrounds.createFocusedBackground(
                view,
                focusedLeft,
                focusedTop,
                focusedRight
            )
        } else {
            unfocusedBackground
        }
    }
}
