// Stand-in for the support-chat SDK's selectable option cell (the SDK is not served): a frame with
// its rendering (the option's id and label and the click callback); render applies an update.
package cell

import android.content.Context
import android.widget.FrameLayout

class SelectableCellView(context: Context) : FrameLayout(context) {
    var rendering: Rendering = Rendering()

    class Rendering(val onCellClicked: ((String, String) -> Unit)? = null, val state: State = State())

    class State(val id: String = "", val label: String = "")

    fun render(renderingUpdate: (Any?) -> Any?) {
        rendering = renderingUpdate(rendering) as Rendering
    }
}
