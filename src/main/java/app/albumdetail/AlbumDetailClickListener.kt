/*
 * Handles clicks on the album detail screen, where the integer `type` given at construction picks
 * one action: an attention dialog, navigating up, opening the import screen, sharing, moving or
 * exporting the selected images, a confirmation dialog, or toggling select-all. Each instance is
 * bound to one `fragment` and one `type`, and any value outside 0 to 6 falls through to the
 * select-all toggle. The share, move and export branches first refill the fragment's `images` list
 * from the adapter's current selection. The dialogs and callbacks they open can then read that
 * list from the fragment.
 */
package app.albumdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.fragment.AttentionDialogFragment
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import androidx.core.content.ContextCompat
import java.io.File
import java.util.ArrayList
import androidx.navigation.fragment.NavHostFragment
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.shortSnackbar
import tr.com.sytavex.common.extension.snackBarWithAction
import tr.com.sytavex.common.extension.visible
import ui.export.showConfirmDialog
import ui.export.showExportDialog

class AlbumDetailClickListener(val fragment: AlbumDetailFragment, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Setting the fragment as `listener` sends the dialog's result back to this screen.
            // Showing it on `childFragmentManager` ties the dialog to the fragment's lifecycle.
            0 -> {
                AttentionDialogFragment().apply {
                    listener = fragment
                }.show(fragment.childFragmentManager, "AttentionDialogFragment")

            }

            1 -> {
              NavHostFragment.findNavController(fragment).navigateUp()

            }

            2 -> {
                val args = Bundle().apply {
                    // A null `albumId` is sent as -1L, so the import screen always finds the key,
                    // sometimes holding this sentinel instead.
                    putLong("albumId", fragment.albumId ?: -1L)
                }
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_album_detail_fragment_to_import_media_fragment, args, null)
                Analytics.instance().vaultImportBtnClicked(fragment.requireContext())
            }


            3 -> {
                fragment.run {
                    // Clearing before `addAll` replaces the previous selection instead of adding
                    // to it, so repeated clicks never carry over images that were unselected
                    // since.
                    images.clear()
                    images.addAll(adapter.getSelectedImages())

                    // FileProvider authority for the installed app variant
                    val requiredPermission = when (requireContext().packageName) {
                        "com.example.applocker" -> "com.example.evraria.provider_lite"
                        "com.example.applockpro" -> "com.example.evraria.provider_pro"
                        else -> null
                    }

                    Analytics.instance().vaultMediaShared(
                        requireContext()
                    )
                    // Only the two package names listed above get an authority. Any other package
                    // gets null and ends at the "no app defined to share" snackbar below. The
                    // emptiness check turns an empty string away the same way.
                    if (requiredPermission != null && requiredPermission.isNotEmpty()) {

                        // The permission is only checked here, never requested. On API 33 and
                        // later the check uses READ_MEDIA_IMAGES, and on older versions
                        // READ_EXTERNAL_STORAGE. When it is denied, the user gets a snackbar with
                        // a grant action.
                        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.READ_MEDIA_IMAGES
                            ) == PackageManager.PERMISSION_GRANTED
                        } else {
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        }


                        if (hasPermission) {

                            val uriList = ArrayList<Uri>()
                            for (image in images) {
                                // Each selected image's `originalFilePath` becomes a content URI
                                // under the chosen authority. `FileProvider.getUriForFile` throws
                                // IllegalArgumentException for a file outside the paths configured
                                // for that authority.
                                val file = File(image.originalFilePath)
                                val pictureUri =
                                    FileProvider.getUriForFile(requireContext(), requiredPermission, file)
                                uriList.add(pictureUri)
                            }

                            // An empty selection gives an empty list, so nothing is launched and
                            // no message is shown.
                            if (uriList.isNotEmpty()) {
                                val shareIntent = Intent().apply {
                                    action = Intent.ACTION_SEND_MULTIPLE
                                    type = "*/*"
                                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                try {
                                    val chooserIntent = Intent.createChooser(shareIntent, "Share Via")
                                    // Finds every activity that can handle the chooser. API 33 and
                                    // later needs the `ResolveInfoFlags` overload, and older
                                    // versions use the deprecated int overload.
                                    val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        requireContext().packageManager
                                            .queryIntentActivities(
                                                chooserIntent,
                                                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                                            )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        requireContext().packageManager
                                            .queryIntentActivities(
                                                chooserIntent,
                                                PackageManager.MATCH_DEFAULT_ONLY
                                            )
                                    }
                                    // Every resolved package gets an explicit read and write grant
                                    // for every URI. For example, 3 packages and 4 images make 12
                                    // `grantUriPermission` calls.
                                    for (resolveInfo in resInfoList) {
                                        val packageName = resolveInfo.activityInfo.packageName
                                        for (uri in uriList) {
                                            requireContext().grantUriPermission(
                                                packageName,
                                                uri,
                                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                            )
                                        }
                                    }

                                    // Launching through the fragment's `pickerLauncher` sends the
                                    // chooser's result to that launcher's callback. If no activity
                                    // is found, the catch below shows a snackbar instead.
                                    pickerLauncher.launch(chooserIntent)
                                } catch (e: ActivityNotFoundException) {
                                    requireView().shortSnackbar(
                                        requireContext().getString(R.string.there_is_no_app_installed_to_open_this_file)
                                    )
                                }
                            }
                        } else {
                            // `AlbumDetailAction(fragment, 1)` handles the snackbar's grant
                            // button. `binding` must be non-null here, or `!!` throws.
                            binding!!.root.snackBarWithAction(
                                requireContext().getString(R.string.gallery_permission_required),
                                requireContext().getString(R.string.grant),
                                AlbumDetailAction(fragment, 1)
                            )
                        }


                    } else {
                        requireView().shortSnackbar(
                            requireContext().getString(R.string.there_is_no_app_defined_to_share)
                        )
                    }
                }
            }

            4 -> {
                fragment.run {
                    images.clear()
                    images.addAll(adapter.getSelectedImages())
                    // The move dialog opens only when at least one image is selected, and
                    // otherwise the click does nothing. The dialog gets the current album id (-1L
                    // if null) and the fragment as `pendingMove`.
                    if (images.size > 0) {

                        MoveDialogFragment().apply {
                            targetAlbumId = fragment.albumId ?: -1L
                            pendingMove = fragment
                        }.show(childFragmentManager, "MoveDialogFragment")

                    }
                }
            }

            5 -> {
                fragment.run {
                    images.clear()
                    images.addAll(adapter.getSelectedImages())

                    if (images.size > 0) {
                        // Like the move branch, export opens only with a non-empty selection. The
                        // export choice comes back through `AlbumDetailCallback` with type 5.
                        showExportDialog(
                            requireContext(),
                            layoutInflater,
                            AlbumDetailCallback(fragment, 5)
                        )
                    }

                }
            }
            6 -> {
                // Unlike the other dialog branches, this one does not refresh `images` from the
                // adapter's selection first.
                showConfirmDialog(
                    fragment.requireContext(),
                    fragment.layoutInflater,
                    AlbumDetailAction(fragment, 0)
                )

            }

            else -> {
                fragment.run {
                    // Whether to select or deselect is decided by comparing the selection with
                    // `pendingIds`, not with `adapter.images`. For example, 2 selected of 5 ids
                    // gives true (select all), while 5 of 5 gives false (deselect all).
                    val selectAll = adapter.getSelectedImages().size < pendingIds.size
                    adapter.images.forEach {
                        it.isSelected = selectAll
                    }
                    // A full refresh is used because every item's selected flag may have changed.
                    adapter.notifyDataSetChanged()
                    binding!!.moreButton.setImageResource(
                        if (selectAll) R.drawable.select_all_ic else R.drawable.deselect_all_ic
                    )
                    // The count is taken after the toggle. At 0, `cardB` and `moreButton` are
                    // hidden and `cardA` is shown. Otherwise only `cardB` is made visible, and
                    // `moreButton` and `cardA` keep their current state.
                    val selectedSize = adapter.getSelectedImages().size
                    if (selectedSize == 0) binding!!.cardB.gone() else binding!!.cardB.visible()
                    if (selectedSize == 0) {
                        binding!!.moreButton.gone()
                        binding!!.cardA.visible()
                    }
                }

            }
        }

    }

}
