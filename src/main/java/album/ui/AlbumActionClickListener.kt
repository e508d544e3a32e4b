/*
 * Handles one album-screen action per click, fixed when the listener is built by actionType. The
 * actions are an attention dialog that reports to the fragment, finishing the activity, a
 * create-album dialog behind a media-read permission check, a rename dialog for the first selected
 * album, and deleting the selected albums' media off the main thread. Both name dialogs inflate a
 * layout and check the required child views in a fixed order, throwing if one is absent. Their
 * confirm button gets a DialogConfirmClickListener that passes the entered name to an
 * AlbumNameClickListener tied to the fragment.
 */
package album.ui

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import callbacks.AlbumNameClickListener
import com.sytavex.evraria.core.presentation.fragment.AttentionDialogFragment
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import dialogs.DialogConfirmClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import app.vault.VaultViewModel
import ui.export.DialogDismissListener

/**
 * Each instance is bound to one fragment and one actionType, and any actionType other than 0 to 3
 * falls through to the delete branch.
 */
class AlbumActionClickListener(
    val fragment: AlbumsFragment,
    val actionType: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the branch depends on actionType alone.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val dialog = AttentionDialogFragment()
                // The listener is set before show so the fragment is in place to receive the
                // dialog's callbacks from the moment it appears.
                dialog.listener = fragment
                dialog.show(fragment.childFragmentManager, "AttentionDialogFragment")
            }
            1 -> {
                // The helper's flag is set before finish() so it is already set when the
                // activity's teardown runs.
                PreventDismissHelper.mainPreventDismissSetTrue()
                fragment.requireActivity().finish()
            }
            2 -> {
                val context = fragment.requireContext()
                // API 33 and above ask for READ_MEDIA_IMAGES and older releases ask for
                // READ_EXTERNAL_STORAGE; for example, SDK 32 picks READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                else "android.permission.READ_EXTERNAL_STORAGE"
                // The granted path either shows the dialog and returns or throws, so the
                // permission request below runs only when the permission is not granted.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    // The vault directories are created before the dialog opens, so they exist by
                    // the time a name is confirmed.
                    VaultViewModel.createVaultDirectories(context)
                    fragment.analyticsFacade.visitScreen("Vault Create Album Screen")
                    val layoutInflater = fragment.layoutInflater
                    // The album id is null because no album exists yet, and the numeric argument
                    // is passed through as given.
                    val onAlbumNameEntered = AlbumNameClickListener(fragment, null, 6)
                    // Inflating with a null parent leaves the root detached, and setView attaches
                    // it to the dialog below.
                    val root = layoutInflater.inflate(2131558700, null, false)
                    // Tracks the id of the first required child view that is missing
                    var missingId = 2131362427
                    // Each lookup first updates missingId, so the exception names the first view
                    // not found; for example, a missing input reports its own id. The image view
                    // and the two text views must exist, but their references are not kept.
                    val createButton = ViewBindings.findChildViewById<CardView>(root, 2131362427)
                    if (createButton != null) {
                        missingId = 2131362534
                        val albumNameInput = ViewBindings.findChildViewById<EditText>(root, 2131362534)
                        if (albumNameInput != null) {
                            missingId = 2131362822
                            if (ViewBindings.findChildViewById<ImageView>(root, 2131362822) != null) {
                                missingId = 2131364126
                                if (ViewBindings.findChildViewById<TextView>(root, 2131364126) != null) {
                                    missingId = 2131364173
                                    if (ViewBindings.findChildViewById<TextView>(root, 2131364173) != null) {
                                        // The layout's root is cast to CardView, so a root of any
                                        // other type fails here with ClassCastException.
                                        val binding = AlbumNameDialogBinding(root as CardView, createButton, albumNameInput)
                                        val dialog = AlertDialog.Builder(context).create()
                                        dialog.setView(root)
                                        dialog.setCanceledOnTouchOutside(true)
                                        // The no-title feature is requested before show, because
                                        // window features cannot be requested after the content
                                        // has been added.
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        // The background is transparent and inset 32 px on the
                                        // left and right, so the inflated card is drawn with side
                                        // margins; the rename dialog uses 64.
                                        val drawable = InsetDrawable(ColorDrawable(0), 32, 0, 32, 0)
                                        dialog.window?.setBackgroundDrawable(drawable)
                                        dialog.window?.setGravity(Gravity.CENTER)
                                        // The confirm listener gets the binding, the dialog and
                                        // the name callback, so it can read the input and act on
                                        // the open dialog.
                                        createButton.setOnClickListener(
                                            DialogConfirmClickListener(binding, context, onAlbumNameEntered, dialog, 5)
                                        )
                                        dialog.show()
                                        // Returning here skips the throw below, which is reached
                                        // only when some lookup returned null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                }
                fragment.permissionLauncher.launch(permission)
            }
            3 -> {
                // Only the first selected id is renamed, and with no selection the click does
                // nothing.
                val albumId = fragment.adapter.getSelectedAlbumIds().firstOrNull()
                if (albumId != null) {
                    fragment.analyticsFacade.visitScreen("Vault Update Album Name Screen")
                    val context = fragment.requireContext()
                    val layoutInflater = fragment.layoutInflater
                    val onAlbumRenamed = AlbumNameClickListener(fragment, albumId, 2)
                    // The dialog is created before inflating here, unlike the create path; this
                    // order is harmless because the view is attached later by setView.
                    val dialog = AlertDialog.Builder(context).create()
                    // This layout also needs a cancel text view, which the create dialog does not
                    // look for.
                    val root = layoutInflater.inflate(2131558724, null, false)
                    // Tracks the id of the first required child view that is missing
                    var missingId = 2131362438
                    val saveButton = ViewBindings.findChildViewById<CardView>(root, 2131362438)
                    if (saveButton != null) {
                        missingId = 2131362534
                        val albumNameInput = ViewBindings.findChildViewById<EditText>(root, 2131362534)
                        if (albumNameInput != null) {
                            missingId = 2131362822
                            if (ViewBindings.findChildViewById<ImageView>(root, 2131362822) != null) {
                                missingId = 2131364118
                                val cancelButton = ViewBindings.findChildViewById<TextView>(root, 2131364118)
                                if (cancelButton != null) {
                                    missingId = 2131364126
                                    if (ViewBindings.findChildViewById<TextView>(root, 2131364126) != null) {
                                        missingId = 2131364173
                                        if (ViewBindings.findChildViewById<TextView>(root, 2131364173) != null) {
                                            val binding = AlbumNameDialogBinding(root as CardView, saveButton, albumNameInput, cancelButton)
                                            dialog.setView(root)
                                            dialog.setCanceledOnTouchOutside(true)
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            val drawable = InsetDrawable(ColorDrawable(0), 64, 0, 64, 0)
                                            dialog.window?.setBackgroundDrawable(drawable)
                                            dialog.window?.setGravity(Gravity.CENTER)
                                            // The cancel view closes the dialog through
                                            // DialogDismissListener without calling the rename
                                            // callback.
                                            cancelButton.setOnClickListener(DialogDismissListener(dialog, 2))
                                            saveButton.setOnClickListener(
                                                DialogConfirmClickListener(binding, context, onAlbumRenamed, dialog, 6)
                                            )
                                            dialog.show()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                }
            }
            else -> {
                val albumIds = fragment.adapter.getSelectedAlbumIds()
                for (albumId in albumIds) {
                }
                val viewModel = fragment.albumsViewModel
                val context = fragment.requireContext()
                // Deletion runs in viewModelScope on the IO dispatcher, so it is tied to the view
                // model's lifetime rather than the fragment's; the ids are copied into an
                // ArrayList of Long? for the call.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.deleteMedia(context, ArrayList<Long?>(albumIds))
                }
            }
        }
    }
}
