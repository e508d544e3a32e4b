package com.sytavex.evraria.core.presentation.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sytavex.evraria.R
import com.sytavex.evraria.databinding.DialogBottomSheetMoveSelectionBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dialogs.VaultMoveListener
import gallery.GalleryAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import evraria.ui.ExportState
import app.vault.VaultViewModel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import ui.export.ExportHelper

@AndroidEntryPoint
class MoveDialogFragment : Hilt_MoveDialogFragment() {
    private var binding: DialogBottomSheetMoveSelectionBinding? = null
    private lateinit var albumsViewModel: VaultViewModel
    var pendingMove: VaultMoveListener? = null
    private var targetAlbumId: Long? = null
    /**
     * This adapter instance is used only for its selection, which is fresh for each fragment
     * instance.
     */
    private val selectionState = GalleryAdapter()

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated once; later calls return the same root view.
        if (binding == null) {
            binding = DialogBottomSheetMoveSelectionBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Vault Move Screen")
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog?.window?.setBackgroundDrawableResource(R.drawable.white_rounded)
        ExportHelper.configureDialog(this)
        // The ViewModel is scoped to the activity, so its state and LiveData are shared with the
        // activity and its other fragments.
        albumsViewModel =
            ViewModelProvider(requireActivity()).get(VaultViewModel::class)

        binding!!.apply {
            moveButtonText.setOnClickListener {
                // The target is the first selected item's id, or 0L when nothing is selected. The
                // full selected id list is passed along with it.
                selectionState.getSelected().let { selectedList ->
                    if (selectedList.isNotEmpty())
                        targetAlbumId = selectedList[0].id
                    else targetAlbumId = 0L
                }
                pendingMove?.onMove(targetAlbumId, selectionState.getSelected().map { it.id })
                dismiss()
            }

            moveCard.setOnClickListener {
                albumsViewModel.createAlbum(
                    fileName = "",
                    fileContent = ByteArray(0),
                    onResult = {},
                )
            }
            // The observer is tied to the view lifecycle, so it stops when the dialog's view is
            // destroyed.
            albumsViewModel.importStatus.observe(
                viewLifecycleOwner,
                {
                    when (it) {
                        is ExportState.Success -> {
                            // On success, image ids are looked up by the imported file name and
                            // moved to the first selected item. first() throws
                            // NoSuchElementException if the selection is empty.
                            lifecycleScope.launch {
                                val imageIds = albumsViewModel.getAllImageIdsIn(it.fileName)
                                albumsViewModel.moveImages(imageIds, selectionState.getSelected().first().id)
                                pendingMove?.onImported()
                                dismiss()
                            }
                        }

                        is ExportState.Error -> {
                            // An import error shows a short white-on-red snackbar. The dialog
                            // stays open.
                            Snackbar
                                .make(view, getString(R.string.decryption_failed), Snackbar.LENGTH_SHORT)
                                .setTextColor(Color.WHITE)
                                .setBackgroundTint("#ef5350".toColorInt())
                                .show()
                        }

                        else -> {}
                    }
                },
            )

            // Albums are loaded while this dialog's lifecycle is active and cancelled when it is
            // destroyed.
            lifecycleScope.launch {
                albumsViewModel.getAllAlbumsIn()
            }
        }
    }
}
