/*
 * Handles the full-size screen's menu and toolbar clicks, with the kind fixed at construction
 * choosing the action: an image details dialog, a background call on the albums view model, a move
 * dialog, sharing the current file, export and confirm dialogs, or navigating up. Each branch
 * reads state from the owning FullSizeFragment, mostly its images list indexed by the pager's
 * current item, its album id and its popup menu. The share intent is started through the
 * fragment's result launcher, and the dialogs receive callbacks that report back to the fragment.
 */
package vault.fullsize

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.dispatch3.CaseDispatchFunction
import app.vault.renameAlbumCoroutine
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.extension.shortSnackbar
import tr.com.sytavex.common.extension.snackBarWithAction
import java.io.File
import java.text.SimpleDateFormat
import ui.export.showConfirmDialog
import ui.export.showExportDialog

class FullSizeClickListener(
    private val fragment: FullSizeFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val s = fragment

        when (kind) {
            0 -> {
                // Shows the current image's details
                val image = s.images.getOrNull(s.binding!!.pixelsExtractor.currentItem)
                // getOrNull returns null for a position past the list, including on an empty list,
                // so no dialog is shown, but the popup below is still dismissed.
                if (image != null) {
                    // Both formatters use the default locale, and the quoted 'Z' is matched as
                    // literal text rather than read as a zone, so the time is taken in the default
                    // time zone; a createdAt that does not fit the pattern makes parse throw
                    // ParseException.
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").parse(image.createdAt)
                    val newDate = SimpleDateFormat("dd MMMM yyyy").format(parsedDate)

                    val context = s.requireContext()
                    val inflater = s.layoutInflater
                    val originalname = image.originalFileName
                    val str = image.sizeAsString

                    val alertDialog = AlertDialog.Builder(context).create()
                    // Inflated without a parent, so the inflated root itself is what the dialog
                    // shows once it is cast to a card below.
                    val dialogView = inflater.inflate(2131558713, null, false)

                    val dialogDateText = dialogView.findViewById<TextView?>(R.id.dialog_date)
                    // Each required view is checked before the dialog is configured, and a missing
                    // one throws with the resource name in the message.
                    if (dialogDateText == null) {
                        val s2 = dialogView.getResources().getResourceName(R.id.dialog_date)
                        throw NullPointerException("Missing required view with ID: $s2")
                    }

                    val dialogNameText = dialogView.findViewById<TextView?>(R.id.dialog_name)
                    if (dialogNameText == null) {
                        val s3 = dialogView.getResources().getResourceName(R.id.dialog_name)
                        throw NullPointerException("Missing required view with ID: $s3")
                    }

                    val dialogSizeText = dialogView.findViewById<TextView?>(R.id.dialog_size)
                    if (dialogSizeText == null) {
                        val s4 = dialogView.getResources().getResourceName(R.id.dialog_size)
                        throw NullPointerException("Missing required view with ID: $s4")
                    }

                    // Throws ClassCastException if the layout root is not a MaterialCardView.
                    val card = dialogView as MaterialCardView
                    alertDialog.setView(card)
                    alertDialog.setCanceledOnTouchOutside(true)
                    alertDialog.requestWindowFeature(1)
                    // A transparent background inset 64 pixels on the left and right, so the card
                    // keeps a horizontal margin instead of filling the window.
                    val background = InsetDrawable(ColorDrawable(0), 64, 0, 64, 0)
                    alertDialog.window?.setBackgroundDrawable(background)
                    alertDialog.window?.setGravity(17)
                    dialogNameText.text = originalname
                    dialogSizeText.text = str
                    dialogDateText.text = newDate

                    alertDialog.show()
                }
                // Runs whether or not an image was found.
                s.menuPopup.dismiss()
            }
            1 -> {
                val image = s.images.getOrNull(s.binding!!.pixelsExtractor.currentItem)
                if (image != null) {
                    val albumId = s.albumId
                    // Nothing is launched when there is no current image or no album id, but the
                    // popup is still dismissed.
                    if (albumId != null) {
                        val id = albumId.toLong()
                        val albumsViewModel = s.albumsViewModel
                        // Runs in the view model's scope on the IO dispatcher, so the work stays
                        // off the main thread and is not tied to this click's view.
                        albumsViewModel.viewModelScope.launch(Dispatchers.IO) {
                            albumsViewModel.renameAlbumCoroutine(image.internalFilePath, id)
                        }
                    }
                }
                s.menuPopup.dismiss()
            }
            2 -> {
                // Opens the move dialog
                val move = MoveDialogFragment()
                // Falls back to -1L when the fragment has no album id.
                val albumId = s.albumId ?: -1L
                // The fragment itself is handed to the dialog as pendingMove.
                move.pendingMove = s
                move.targetAlbumId = albumId
                move.show(s.childFragmentManager, "MoveDialogFragment")
            }
            3 -> {
                // Shares the current image
                val myAnalytics = Analytics.instance()
                val context = s.requireContext()
                // The share event is logged before any check, so it is recorded even when nothing
                // ends up being shared.
                myAnalytics.vaultMediaShared(context)

                val authority = s.getProviderAuthority()
                // Sharing only goes ahead with a non-empty provider authority; otherwise the
                // analytics call is the only effect.
                if (authority != null && authority.isNotEmpty()) {
                    // From API 33 the image media permission is checked, and on older releases the
                    // external storage read permission.
                    val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            s.requireContext(),
                            Manifest.permission.READ_MEDIA_IMAGES,
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        ContextCompat.checkSelfPermission(
                            s.requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_GRANTED
                    }

                    if (isGranted) {
                        val currentItem = s.binding!!.pixelsExtractor.currentItem
                        val image = s.images[currentItem]!!
                        val file = File(image.internalFilePath)
                        val providerContext = s.requireContext()
                        val providerAuthority = s.getProviderAuthority()
                        var uris: ArrayList<Uri>? = null
                        if (providerAuthority != null) {
                            // FileProvider throws IllegalArgumentException if the file lies
                            // outside the paths configured for this authority.
                            uris = arrayListOf(
                                FileProvider.getUriForFile(
                                    providerContext,
                                    providerAuthority,
                                    file
                                )
                            )
                        }

                        // A send-multiple intent with a wildcard type, here carrying a single URI
                        // in EXTRA_STREAM.
                        if (uris != null && uris.isNotEmpty()) {
                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND_MULTIPLE
                                type = "*/*"
                                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }

                            try {
                                val intentChooser = Intent.createChooser(intent, "Share Via")

                                // The chooser is resolved against the package manager, using the
                                // flags object on API 33 and later and MATCH_DEFAULT_ONLY on older
                                // releases.
                                val t: List<ResolveInfo>
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    t = s.requireContext().packageManager
                                        .queryIntentActivities(intentChooser, PackageManager.ResolveInfoFlags.of(0))
                                } else {
                                    t = s.requireContext().packageManager
                                        .queryIntentActivities(intentChooser, PackageManager.MATCH_DEFAULT_ONLY)
                                }

                                // Every resolved package is granted read and write access to each
                                // URI explicitly, in addition to the read flag on the intent.
                                for (info in t) {
                                    val clipData = info.activityInfo.packageName
                                    for (uri in uris) {
                                        s.requireContext().grantUriPermission(
                                            clipData,
                                            uri,
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                        )
                                    }
                                }

                                // Started through the fragment's activity result launcher rather
                                // than startActivity.
                                s.resultLauncher.launch(intentChooser)
                            } catch (e: ActivityNotFoundException) {
                                // Shown when no activity can handle the chooser.
                                s.requireView().shortSnackbar(s.requireContext().getString(2132018900))
                            }
                        }
                    } else {
                        // With the permission denied, a snackbar with an action is shown, and the
                        // action is handled by FullSizeActionCallback kind 0.
                        s.binding!!.root.snackBarWithAction(
                            s.requireContext().getString(2132019316),
                            s.requireContext().getString(2132017278),
                            FullSizeActionCallback(s, 0)
                        )
                    }
                }
            }
            4 -> {
                val s2 = s
                val ctx = s2.requireContext()
                // CaseDispatchFunction is cast unchecked to a Boolean callback and receives the
                // export dialog's answer.
                val callback = CaseDispatchFunction(4, ctx, s2) as (Boolean) -> Unit
                showExportDialog(ctx, s2.layoutInflater, callback)
            }
            5 -> {
                val s2 = s
                val ctx = s2.requireContext()
                // The confirm dialog's outcome goes to FullSizeActionCallback kind 1.
                showConfirmDialog(ctx, s2.layoutInflater, FullSizeActionCallback(s2, 1))
            }
            else -> {
                // Any kind other than 0 to 5 navigates up.
                s.findNavController().navigateUp()
            }
        }
    }
}
