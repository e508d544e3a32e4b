// Stand-ins for AppCompat's internal panel handling (AppCompatDelegateImpl and its
// PanelFeatureState are not public in the served jar): the host that keeps the window's panels
// and one panel with its feature id and menu.
package panels

import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

open class PanelHost(@JvmField val window: Window) {
    @JvmField var panels: Array<PanelState?>? = null
    @JvmField var hasActionBar = false
    @JvmField var isDestroyed = false

    open fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?) {
        window.callback?.onPanelClosed(featureId, menu ?: return)
    }

    open fun closePanel(panel: PanelState, doCallback: Boolean) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, panel.menu)
        }
    }
}

class PanelState(@JvmField val featureId: Int) {
    @JvmField var menu: MenuBuilder? = null
}
