/*
 * Shows two centered, untitled dialogs built from inflated layouts: a confirm dialog that runs a
 * callback, and an export dialog where the user picks one of two option cards before confirming.
 * Each function looks up its required child views in a fixed order, keeping the id being checked
 * in missingId, and stops at the first absent one by throwing NullPointerException with that id's
 * resource name. A layout missing a view therefore fails when the dialog is opened rather than
 * later on a click. In the export dialog, two ExportOptionClickListener instances and the confirm
 * card's RowClickListener share one Ref.BooleanRef, where true means delete and false means
 * export.
 */
package ui.export

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.app.AlertDialog
import app.adapter2.RowClickListener
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref
import databinding.ExportOptionViews
import ui.setCardStrokeColorRes
import tr.com.sytavex.common.R as AppResources
import tr.com.sytavex.common.vectormaster.utilities.Utils

/**
 * Dismissing through the close text or a touch outside never calls onConfirm; only a tap on the
 * confirm card does.
 */
fun showConfirmDialog(
    context: Context,
    inflater: LayoutInflater,
    onConfirm: () -> Unit,
) {
    // The returns below are non-local returns from inside the inline also block and leave the
    // whole function, so the throw at the end of the block runs only when a lookup failed.
    AlertDialog.Builder(context).create().also { dialog ->
        val view = inflater.inflate(2131558704, null, false)
        // id of the first required child view that is missing
        var missingId = 2131362414
        // Each nested check sets missingId before its lookup; for example, a layout that has the
        // confirm card but lacks the image view reports the image view's id.
        val confirmCard = ViewBindings.findChildViewById(view, 2131362414) as CardView?
        if (confirmCard != null) {
            missingId = 2131362822
            if ((ViewBindings.findChildViewById(view, 2131362822) as ImageView?) != null) {
                missingId = 2131364118
                val close = ViewBindings.findChildViewById(view, 2131364118) as TextView?
                if (close != null) {
                    missingId = 2131364126
                    if ((ViewBindings.findChildViewById(view, 2131364126) as TextView?) != null) {
                        missingId = 2131364173
                        if ((ViewBindings.findChildViewById(view, 2131364173) as TextView?) != null) {
                            // The layout root must itself be a CardView; any other root type fails
                            // here with ClassCastException.
                            val root = view as CardView
                            // use the inflated layout as the dialog's custom view
                            dialog.setView(root)
                            dialog.setCanceledOnTouchOutside(true)
                            // Called before show(), since a window feature cannot be requested
                            // once the dialog's content has been installed.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            // The transparent inset background leaves 64 pixels clear on the left
                            // and right of the card; InsetDrawable takes raw pixels, so the gap in
                            // dp shrinks on denser screens.
                            dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 64, 0, 64, 0))
                            dialog.window?.setGravity(Gravity.CENTER)
                            close.setOnClickListener { dialog.dismiss() }
                            // onConfirm runs before dismiss, so if it throws the dialog stays
                            // open.
                            confirmCard.setOnClickListener {
                                onConfirm()
                                dialog.dismiss()
                            }
                            dialog.show()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

/**
 * onSelected is not called here directly; it is handed to the confirm card's RowClickListener
 * together with the shared selection and the dialog.
 */
fun showExportDialog(
    context: Context,
    inflater: LayoutInflater,
    onSelected: (export: Boolean) -> Unit,
) {
    // Created outside the dialog block so both option listeners and the confirm listener hold the
    // same ref and see each other's writes.
    val selection = Ref.BooleanRef()
    AlertDialog.Builder(context).create().also { dialog ->

        val view = inflater.inflate(2131558703, null, false)
        // id of the first required child view that is missing
        var missingId = 2131362409
        val confirmCard = ViewBindings.findChildViewById(view, 2131362409) as CardView?
        if (confirmCard != null) {
            missingId = 2131362822
            if ((ViewBindings.findChildViewById(view, 2131362822) as ImageView?) != null) {
                missingId = 2131363473
                val deleteCard = ViewBindings.findChildViewById(view, 2131363473) as MaterialCardView?
                if (deleteCard != null) {
                    missingId = 2131363478
                    val exportCard = ViewBindings.findChildViewById(view, 2131363478) as MaterialCardView?
                    if (exportCard != null) {
                        missingId = 2131363719
                        val deleteRadio = ViewBindings.findChildViewById(view, 2131363719) as RadioButton?
                        if (deleteRadio != null) {
                            missingId = 2131363720
                            val exportRadio = ViewBindings.findChildViewById(view, 2131363720) as RadioButton?
                            if (exportRadio != null) {
                                missingId = 2131364118
                                val close = ViewBindings.findChildViewById(view, 2131364118) as TextView?
                                if (close != null) {
                                    missingId = 2131364126
                                    if ((ViewBindings.findChildViewById(view, 2131364126) as TextView?) != null) {
                                        missingId = 2131364173
                                        if ((ViewBindings.findChildViewById(view, 2131364173) as TextView?) != null) {
                                            val root = view as CardView
                                            // Bundles the looked-up cards and radios so each
                                            // option click listener can restyle both options at
                                            // once.
                                            val views = ExportOptionViews(
                                                root,
                                                confirmCard,
                                                deleteCard,
                                                exportCard,
                                                deleteRadio,
                                                exportRadio,
                                                close,
                                            )
                                            // use the inflated layout as the dialog's custom view
                                            dialog.setView(root)
                                            dialog.setCanceledOnTouchOutside(true)
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            // Same transparent inset background as the confirm
                                            // dialog, but with 8 pixels on each side.
                                            dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 8, 0, 8, 0))
                                            dialog.window?.setGravity(Gravity.CENTER)

                                            // Export starts preselected: selection is false, the
                                            // export card gets a 2 dp stroke and a checked radio,
                                            // and the delete card gets a zero-width stroke and an
                                            // unchecked radio, matching what
                                            // ExportOptionClickListener sets for option 1.
                                            selection.element = false
                                            exportCard.setCardStrokeColorRes(context, AppResources.color.surface_container_10)
                                            exportCard.strokeWidth = Utils.dpToPx(2)
                                            exportRadio.isChecked = true

                                            deleteCard.setCardStrokeColorRes(context, AppResources.color.surface_variant)
                                            deleteCard.strokeWidth = Utils.dpToPx(0)
                                            deleteRadio.isChecked = false

                                            // Option 0 selects delete and option 1 selects export;
                                            // a tap on either card only updates the selection and
                                            // styling and leaves the dialog open.
                                            deleteCard.setOnClickListener(ExportOptionClickListener(selection, views, context, 0))
                                            exportCard.setOnClickListener(ExportOptionClickListener(selection, views, context, 1))
                                            confirmCard.setOnClickListener(RowClickListener(onSelected, selection, dialog, 1))
                                            // Dismisses directly without passing through
                                            // RowClickListener, so this path never hands
                                            // onSelected to anything.
                                            close.setOnClickListener { dialog.dismiss() }
                                            dialog.show()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
