/*
 * Handles taps on the export dialog's two option cards by writing the choice into the shared
 * selection ref and restyling both cards, so that exactly one card is highlighted and has its
 * radio checked.
 */
package ui.export

import android.view.View
import kotlin.jvm.internal.Ref
import databinding.ExportOptionViews
import ui.setCardStrokeColorRes
import tr.com.sytavex.common.R as AppResources
import tr.com.sytavex.common.vectormaster.utilities.Utils
import android.content.Context

/**
 * option picks the branch for the listener's whole life; any value other than 0 behaves as export.
 */
class ExportOptionClickListener(
    val selection: Ref.BooleanRef,
    val views: ExportOptionViews,
    val context: Context,
    val option: Int, // 0 = delete completely, 1 = export
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (option) {
            0 -> { // Delete completely
                // True in the shared ref means delete. The export card is reset in the same
                // handler, so the two cards never both look selected.
                selection.element = true
                views.deleteCard.setCardStrokeColorRes(context, AppResources.color.surface_container_10)
                views.deleteCard.strokeWidth = Utils.dpToPx(2)
                views.deleteRadio.isChecked = true

                views.exportCard.setCardStrokeColorRes(context, AppResources.color.surface_variant)
                views.exportCard.strokeWidth = Utils.dpToPx(0)
                views.exportRadio.isChecked = false
            }

            else -> { // Export
                // These settings match the dialog's initial styling, so tapping export on a
                // freshly opened dialog changes nothing visible.
                selection.element = false
                views.exportCard.setCardStrokeColorRes(context, AppResources.color.surface_container_10)
                views.exportCard.strokeWidth = Utils.dpToPx(2)
                views.exportRadio.isChecked = true

                views.deleteCard.setCardStrokeColorRes(context, AppResources.color.surface_variant)
                views.deleteCard.strokeWidth = Utils.dpToPx(0)
                views.deleteRadio.isChecked = false
            }
        }
    }
}
