// Stand-in for the support-chat SDK's text-cell menu click listener (the SDK is not served): hands
// the picked item's title to the cell's rendering callback.
package app.view.menu

import android.view.MenuItem
import android.widget.PopupMenu
import zendesk.ui.android.conversation.textcell.TextCellView

class PopupMenuClickListener(val textCellView: TextCellView) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        textCellView.b.a(item.title.toString())
        return true
    }
}
