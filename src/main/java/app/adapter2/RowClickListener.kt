/*
 * Dispatches on kind to one of four click actions, casting the three untyped constructor values to
 * the types each branch needs. Kind 0 hides a tag view and passes a model to an adapter's custom
 * callback. Kind 1 passes a boolean holder's value to a function and dismisses a dialog. Kind 2
 * and every other value forward an entity and its popup image view to the bookmark or history
 * adapter callback.
 */
package app.adapter2

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import kotlin.jvm.internal.Ref
import tr.com.sytavex.common.bottom_sheet.adapter.ItemModuleAdapter
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.databinding.ItemModuleBinding
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.grooz.browser.databinding.ItemAdapterBinding
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.adapter.BookmarkAdapter
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.presentation.adapter.HistoryAdapter

internal class RowClickListener(
    private val owner: Any?,
    private val item: Any?,
    private val binding: Any?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as ItemModuleAdapter).onClickListenerCustom?.let {
                    (item as ItemModuleBinding).mcvNewTag.gone()
                    // The tag is hidden only when a callback is set, so without one the click does
                    // nothing.
                    it.invoke(binding as BottomSheetModel)
                }
            }

            1 -> {
                // A null function skips the call, but the dialog is still dismissed.
                val block = owner as ((Any?) -> Unit)?
                block?.invoke((item as Ref.BooleanRef).element)
                (binding as AppCompatDialog).dismiss()
            }

            // Any kind other than 0, 1 or 2 falls to the history branch below.
            2 -> {
                (owner as BookmarkAdapter).onImgPopUpClicked?.invoke(item as BookmarkEntity, (binding as ItemAdapterBinding).imgPopUp)
            }

            else -> {
                (owner as HistoryAdapter).onImgPopUpClicked?.invoke(item as HistoryEntity, (binding as ItemAdapterBinding).imgPopUp)
            }
        }
    }
}
