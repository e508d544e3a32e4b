// Stand-in for the BidMachine ads SDK (not served): the data of its privacy sheet. No ad is ever
// shown, so the sheet holds no parameters and showing it does nothing.
package io.bidmachine

import android.content.Context
import android.view.View

class PrivacySheetData {
    fun getPrivacySheetParams(): Any? = null

    companion object {
        @JvmStatic
        fun showPrivacySheet(context: Context, params: Any?) {
        }
    }
}

/** The context a dialog is shown with: the given one, as no ad view has an own host. */
fun findDialogContext(context: Context, view: View?): Context = context
