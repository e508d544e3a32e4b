/*
 * Shares one long-press listener among several unrelated screens, with the action code deciding
 * how the stored object is cast and used. Codes 0 and 1 close a fake crash screen or a fake icon
 * dialog, but only when its close type is the long-click one. Code 2 opens a popup menu, and the
 * remaining codes hand off to a BrowserActivity. The object must be of the type its code casts to,
 * or the cast throws ClassCastException.
 */
package app.permission.biometric

import android.view.KeyEvent
import android.view.View
import android.widget.PopupMenu
import app.settings.listeners.FakeAppIconDialog
import app.view.menu.PopupMenuClickListener
import app.view.ui.PopupMenuItem
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.activity.FakeCrashMessageActivity
import com.smaato.sdk.ng.utils.browser.BrowserActivity
import tr.com.sytavex.common.utils.listener.ShowOverlayListener
import zendesk.ui.android.conversation.textcell.TextCellView

class ViewLongClickHandler(
    val activity: KeyEvent.Callback,
    val action: Int,
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when (action) {
            0 -> {
                val activity = activity as FakeCrashMessageActivity
                // Before finishing, the overlay value is set to true for the app's package; the
                // press counts as handled even when the close type differs and nothing happens.
                if (activity.closeType == "CLOSE_TYPE_LONG_CLICK") {
                    ShowOverlayListener.setShowOverlayValue(true, activity.appPackageName, true)
                    activity.finish()
                }
                return true
            }
            1 -> {
                val fakeAppIconDialog = activity as FakeAppIconDialog
                if (fakeAppIconDialog.closeType == "CLOSE_TYPE_LONG_CLICK") {
                    ShowOverlayListener.setShowOverlayValue(true, fakeAppIconDialog.packageName, true)
                    fakeAppIconDialog.dismiss()
                }
                return true
            }
            2 -> {
                val textCellView = activity as TextCellView
                val dropDownContentList: List<PopupMenuItem>? = textCellView.b.g.d
                // A null view makes the !! throw. A null item list still shows an empty menu, and
                // every item shares dropdown_menu_id, so items differ only by label.
                val popupMenu = PopupMenu(view!!.context, view)
                dropDownContentList?.forEach {
                    popupMenu.menu?.add(0, R.id.dropdown_menu_id, 0, it.label)
                }
                popupMenu.setOnMenuItemClickListener(
                    PopupMenuClickListener(
                        textCellView
                    )
                )
                popupMenu.show()
                return true
            }
            3 -> {
                return BrowserActivity.a(activity as BrowserActivity, view)
            }
            else -> {
                return net.pubnative.lite.sdk.utils.browser.BrowserActivity.a(
                    activity as net.pubnative.lite.sdk.utils.browser.BrowserActivity,
                    view
                )
            }
        }

    }
}
