/*
 * Lets the user choose a destination album for a move. The dialog shares the activity's
 * VaultViewModel and loads albums through it. importStatus results either fill the list through
 * CallbackDispatcher or show an error snackbar. The move button takes the first selected album's
 * id from selectionState, or 0 when nothing is selected, hands it to pendingMove and dismisses.
 * The move card asks the view model to create a new album with an empty name.
 */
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
import evraria.ui.AlbumMoveListener
import adapters.AlbumsAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import resource.ErrorState
import resource.ResourceSuccess
import app.settings2.CallbackDispatcher
import app.vault.VaultViewModel
import app.vault.loadAlbumCoroutine
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import ui.export.ExportHelper

@AndroidEntryPoint
class MoveDialogFragment : Hilt_MoveDialogFragment() {
    /**
     * Kept on the fragment rather than the view, so a later onCreateView returns the same inflated
     * layout instead of inflating again.
     */
    var binding: DialogBottomSheetMoveSelectionBinding? = null
    lateinit var albumsViewModel: VaultViewModel
    /**
     * Set by the caller. If it is null, the move button only dismisses the dialog.
     */
    var pendingMove: AlbumMoveListener? = null
    /**
     * Null on a fresh fragment, because only the move button assigns it.
     */
    var targetAlbumId: Long? = null
    val selectionState = AlbumsAdapter()

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        // Using requireActivity() returns the activity's instance, so albums and statuses are
        // shared with the screen that opened this dialog.
        albumsViewModel =
            ViewModelProvider(requireActivity()).get(VaultViewModel::class.java)

        binding!!.apply {
            moveButtonText.setOnClickListener {
                // Only the first selected item counts. Example: albums with ids 5 and 9 selected
                // give 5, and an empty selection gives 0.
                selectionState.getSelectedItems().let { selectedList ->
                    if (selectedList.isNotEmpty())
                        targetAlbumId = selectedList[0].album.id
                    else targetAlbumId = 0L
                }
                // The elvis fallback yields 0 whenever the stored id is null.
                pendingMove?.moveToAlbum(targetAlbumId ?: 0L)
                dismiss()
            }

            moveCard.setOnClickListener {
                // Created as a non-default album with an empty name.
                albumsViewModel.createAlbum(
                    albumName = "",
                    context = requireContext(),
                    isDefault = false,
                )
            }
            // Tied to viewLifecycleOwner, so the observer is removed when the dialog's view is
            // destroyed. LiveData also delivers the current value as soon as the observer becomes
            // active.
            albumsViewModel.importStatus.observe(
                viewLifecycleOwner,
                {
                    when (it) {
                        is ResourceSuccess<*> -> {
                            // On success, the loaded albums fill the list (or the empty state
                            // shows) and importStatus is reset.
                            lifecycleScope.launch {
                                CallbackDispatcher(this@MoveDialogFragment, 19).invoke(it)
                            }
                        }

                        is ErrorState<*> -> {
                            // Errors show a short red snackbar with the decryption-failed text,
                            // and importStatus is left unchanged.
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

            // Runs in the fragment's lifecycleScope rather than the view's, and passes
            // targetAlbumId, which is still null here unless the move button already ran.
            lifecycleScope.launch {
                albumsViewModel.loadAlbumCoroutine(targetAlbumId)
            }
        }
    }
}
