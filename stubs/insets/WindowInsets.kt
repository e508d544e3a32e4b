// Stand-in for the support-chat SDK's window-insets helper (the SDK is not served): the view takes
// the system bars' insets as padding on the given edges.
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import edge.InsetEdge

fun applyWindowInsets(view: View, vararg edges: InsetEdge) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val horizontal = InsetEdge.HORIZONTAL in edges
        v.setPadding(
            if (horizontal) bars.left else v.paddingLeft,
            if (InsetEdge.TOP in edges) bars.top else v.paddingTop,
            if (horizontal) bars.right else v.paddingRight,
            if (InsetEdge.BOTTOM in edges) bars.bottom else v.paddingBottom,
        )
        windowInsets
    }
}
