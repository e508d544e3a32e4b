/*
 * Applies callback values to an album detail fragment, with kind choosing how the value is read:
 * kind 0 takes subscription info, kind 5 a Boolean confirmation, and every other kind a
 * ResourceState from a view model. For ResourceState values, null and loading are ignored and only
 * error or success change anything. Most handled states are posted back to their LiveData as null,
 * and the observer then lands in the ignored null branch, so the same result is not handled twice.
 * Kind 1 stores the loaded album in the fragment's pendingAction, and kind 4 later reads it to
 * keep the album's cover path in line with its images.
 */
package app.albumdetail

import timber.log.Timber
import entity.Album
import app.dispatch3.CaseDispatchFunction
import app.dispatch3.SwitchLambda
import app.mapping.AppLockMapperLambda
import app.vault.renameAlbumCoroutine
import app.media2.ClearImagesStart
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.sytavex.evraria.R
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import com.revenuecat.purchases.CustomerInfo
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import evraria.ui.ProgressType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.shortSnackbar
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.utils.model.vault.VaultMonetization
import ui.export.MonetizationState

/**
 * kind is fixed at construction and picks the branch on every call; item is cast to the type that
 * branch expects, so a value of another type throws ClassCastException.
 */
class AlbumDetailCallback(private val fragment: AlbumDetailFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (this.kind) {
            0 -> {
                val info = item as CustomerInfo
                // premium is true when at least one subscription is active; an empty set of active
                // subscriptions switches premium off.
                val hasActiveSubscription = info.activeSubscriptions.isNotEmpty()
                this.fragment.premiumManager.premium = hasActiveSubscription
            }
            1 -> {
                when (val state = item as ResourceState<*>?) {
                    null, is LoadingState -> {
                    }
                    is ErrorState -> {
                    }
                    is ResourceSuccess -> {
                        // A success whose data is null changes nothing.
                        val album = state.data as Album?
                        if (album != null) {
                            // pendingAction keeps the album so the image-list branch can compare
                            // its cover path with the loaded images.
                            this.fragment.pendingAction = album
                            val binding = this.fragment.binding
                            // An album with no name is titled "Album".
                            val albumName = album.name ?: "Album"
                            binding!!.textView.text = albumName
                            this.fragment.loadAlbum()
                            // Posting null resets the album result, and this branch ignores null,
                            // so the reset triggers nothing.
                            this.fragment.albumsViewModel.albumLiveData.postValue(null)
                        }
                    }
                }
            }
            2 -> {
                when (val createStatus = item as ResourceState<*>?) {
                    null, is LoadingState -> {
                    }
                    is ErrorState -> {
                        // Both an error and a non-null success only reset createStatus; neither
                        // changes the UI.
                        this.fragment.albumsViewModel.createStatus.postValue(null)
                    }
                    is ResourceSuccess -> {
                        if (createStatus.data != null) {
                            this.fragment.albumsViewModel.createStatus.postValue(null)
                        }
                    }
                }
            }
            3 -> {
                when (val deleteImageStatus = item as ResourceState<*>?) {
                    null, is LoadingState -> {
                    }
                    is ErrorState -> {
                        // On failure the export and progress states are reset, the dialog is
                        // closed and the album is reloaded, so the grid shows whatever images
                        // remain.
                        this.fragment.requireView().shortSnackbar(this.fragment.requireContext().getString(R.string.failed_to_delete_image))
                        this.fragment.albumDetailViewModel.exportResult.postValue(null)
                        this.fragment.albumDetailViewModel.progressState.postValue(null)
                        this.fragment.progressDialog?.dismiss()
                        this.fragment.loadAlbum()
                    }
                    is ResourceSuccess -> {
                        if (deleteImageStatus.data != null) {
                            // The same status reports both deletions and exports: an open dialog
                            // of type EXPORT shows the export-done text, while any other type, or
                            // no dialog, shows the deleted text.
                            this.fragment.requireView().shortSnackbar(this.fragment.requireContext().getString(if (this.fragment.progressDialog?.dialogType == ProgressType.EXPORT) R.string.vault_export_done else R.string.image_deleted_successfully))
                            this.fragment.albumDetailViewModel.exportResult.postValue(null)
                            this.fragment.albumDetailViewModel.progressState.postValue(null)
                            // Only the success path also resets exportProgress.
                            this.fragment.albumDetailViewModel.exportProgress.postValue(null)
                            this.fragment.progressDialog?.dismiss()
                            this.fragment.loadAlbum()
                            // After success the selection controls are hidden: cardB and
                            // moreButton go and cardA is shown again.
                            this.fragment.binding!!.cardB.gone()
                            this.fragment.binding!!.moreButton.gone()
                            this.fragment.binding!!.cardA.visible()
                        }
                    }
                }
            }
            4 -> {
                when (val state2 = item as ResourceState<*>?) {
                    null, is LoadingState -> {
                    }
                    is ErrorState -> {
                        this.fragment.requireView().shortSnackbar(this.fragment.requireContext().getString(R.string.no_images_found))
                    }
                    is ResourceSuccess -> {
                        val images2 = state2.data as List<Image>?
                        if (images2 != null) {
                            val binding2 = this.fragment.binding
                            // Once data arrives the shimmer is hidden and stopped and the list is
                            // shown.
                            this.fragment.binding!!.shimmerLayout.gone()
                            this.fragment.binding!!.recyclerView.visible()
                            this.fragment.binding!!.shimmerLayout.stopShimmer()
                            val list = images2 as ArrayList<Image>
                            // pendingIds keeps the view model's list without placeholders, while
                            // selectedItems is rebuilt from an empty list as the adapter's
                            // content.
                            this.fragment.pendingIds = list
                            this.fragment.selectedItems = ArrayList()
                            // The MREC frequency comes from the vault monetization config and
                            // falls back to 10 when the config or the field is missing.
                            val monetization = MonetizationState.vaultMonetization.value as VaultMonetization?
                            val mrectFrequency = monetization?.vault_detailpage_mrect_frequence ?: 10
                            val premium = this.fragment.premiumManager.premium
                            val logger = Timber.Forest
                            logger.tag("setupAdapterList")
                            logger.d("vaultListingMRECRowCount: $mrectFrequency")
                            // Premium users get the images as they are, with no placeholder rows.
                            if (premium) {
                                this.fragment.selectedItems.addAll(images2)
                            } else {
                                val idsToBeAddedAfter = ArrayList<Int?>()
                                images2.forEachIndexed { index, image ->
                                    if ((index + 1) % (mrectFrequency - 1) == 0) {
                                        idsToBeAddedAfter.add(image.id)
                                    }
                                }
                                val idsLogger = Timber.Forest
                                idsLogger.tag("setupAdapterList")
                                idsLogger.d("idsToBeAddedAfter: $idsToBeAddedAfter")
                                images2.forEachIndexed { _, image ->
                                    this.fragment.selectedItems.add(image)
                                    // Matching is by id, so every image whose id is in
                                    // idsToBeAddedAfter is followed by a placeholder.
                                    if (idsToBeAddedAfter.contains(image.id)) {
                                        // Placeholder row where an MREC ad is shown
                                        this.fragment.selectedItems.add(Image(-999, -1L, "", "", "", "", "", -1, 0L, "", "", false, ""))
                                    }
                                }
                            }
                            val adapterList = this.fragment.selectedItems
                            val premiumManager = this.fragment.premiumManager
                            val adIdConfig = this.fragment.adIdConfig
                            val adapter = this.fragment.adapter
                            adapter.premiumManager = premiumManager
                            adapter.adIdConfig = adIdConfig
                            // Logs each adapter position with its image id, placeholder rows
                            // included.
                            adapterList.forEachIndexed { index, image ->
                                val setListLogger = Timber.Forest
                                setListLogger.tag("setList")
                                setListLogger.d("$index - ${image.id}")
                            }
                            adapter.retryCount = 5
                            // The adapter's own items list is cleared and refilled in place, then
                            // notifyDataSetChanged redraws every row.
                            val items = adapter.items
                            items.clear()
                            items.addAll(adapterList)
                            adapter.notifyDataSetChanged()
                            // Click, ad-click and selection handlers are reattached on every
                            // successful load.
                            adapter.onItemClick = SwitchLambda(this.fragment, 2)
                            adapter.onAdClick = AppLockMapperLambda(8)
                            adapter.onSelectionChanged = CaseDispatchFunction(1, binding2, this.fragment)
                            // Emptiness is judged on the view model's list, so an empty album
                            // shows layoutD in place of the recycler view.
                            val empty = list.isEmpty()
                            val recyclerView = binding2!!.recyclerView
                            val emptyLayout = binding2.layoutD
                            if (empty) {
                                emptyLayout.visible()
                                recyclerView.gone()
                            } else {
                                emptyLayout.gone()
                                recyclerView.visible()
                            }
                            // The cover is only checked when kind 1 has already stored an album in
                            // pendingAction and that album has an id.
                            val album = this.fragment.pendingAction
                            if (album != null) {
                                val albumId = album.id
                                if (albumId != null) {
                                    val longValue = albumId.toLong()
                                    // The internal file paths of the current images are compared
                                    // with the album's coverInAlbum value.
                                    val paths = list.map { it.internalFilePath }
                                    val coverPath = album.coverInAlbum
                                    if (coverPath != null) {
                                        // The cover no longer belongs to this album
                                        if (!paths.contains(coverPath)) {
                                            val albumsViewModel = this.fragment.albumsViewModel
                                            // When the stored cover is no longer among the images,
                                            // renameAlbumCoroutine is first called with null; the
                                            // second job joins on it before passing the last
                                            // image's path, or null again for an empty album, so
                                            // the two calls cannot run out of order.
                                            val clearJob = albumsViewModel.viewModelScope.launch(Dispatchers.IO) { albumsViewModel.renameAlbumCoroutine(null, longValue) }
                                            if (list.isNotEmpty()) {
                                                val path = (list.last() as Image).internalFilePath
                                                this.fragment.albumsViewModel.viewModelScope.launch(Dispatchers.IO) { clearJob.join(); this@AlbumDetailCallback.fragment.albumsViewModel.renameAlbumCoroutine(path, longValue) }
                                            } else {
                                                this.fragment.albumsViewModel.viewModelScope.launch(Dispatchers.IO) { clearJob.join(); this@AlbumDetailCallback.fragment.albumsViewModel.renameAlbumCoroutine(null, longValue) }
                                            }
                                        }
                                    } else if (list.isNotEmpty()) {
                                        // With no cover set, the last image's path is passed, or
                                        // null if the album is empty. A cover that is still among
                                        // the images leads to no call at all.
                                        val path = (list.last() as Image).internalFilePath
                                        this.fragment.albumsViewModel.viewModelScope.launch(Dispatchers.IO) { this@AlbumDetailCallback.fragment.albumsViewModel.renameAlbumCoroutine(path, longValue) }
                                    } else {
                                        this.fragment.albumsViewModel.viewModelScope.launch(Dispatchers.IO) { this@AlbumDetailCallback.fragment.albumsViewModel.renameAlbumCoroutine(null, longValue) }
                                    }
                                }
                            }
                            // importState is reset only after a non-null image list has been fully
                            // applied.
                            this.fragment.albumDetailViewModel.importState.postValue(null)
                        }
                    }
                }
            }
            5 -> {
                // A null answer shows the "no images selected" message, the same one an empty
                // selection gets.
                val confirmed = item as Boolean?
                if (confirmed != null) {
                    // The deletion event is logged for any non-null answer, before the value is
                    // checked.
                    Analytics.instance().vaultMediaDeleted(this.fragment.requireContext())
                    // true deletes the selected images and false exports them.
                    if (confirmed) {
                        val deleteImages2 = this.fragment.images
                        if (deleteImages2.size > 0) {
                            // The progress dialog is shown first, and its progressCount is then
                            // set to the number of images to delete.
                            val dialog = ProgressDialogFragment(ProgressType.DELETE)
                            this.fragment.progressDialog = dialog
                            dialog.show(this.fragment.childFragmentManager, "ProgressDialogFragment")
                            dialog.progressCount = deleteImages2.size
                            // ClearImagesStart runs on the IO dispatcher and is given the
                            // fragment's images list itself, not a copy.
                            this.fragment.albumDetailViewModel.viewModelScope.launch(Dispatchers.IO) { ClearImagesStart(this@AlbumDetailCallback.fragment.albumDetailViewModel, deleteImages2).run() }
                        } else {
                            val view = this.fragment.requireView()
                            val string2 = this.fragment.requireContext().getString(R.string.no_images_selected)
                            view.shortSnackbar(string2)
                        }
                    } else {
                        // The export is given an ArrayList copy of fragment.images.
                        this.fragment.lifecycleScope.launch { AlbumDetailFragment.exportImages(this@AlbumDetailCallback.fragment, ArrayList(this@AlbumDetailCallback.fragment.images)) }
                    }
                } else {
                    val view2 = this.fragment.requireView()
                    val string3 = this.fragment.requireContext().getString(R.string.no_images_selected)
                    view2.shortSnackbar(string3)
                }
            }
            else -> {
                // Any kind other than 0 to 5 reads item as the export or move status.
                when (val exportStatus = item as ResourceState<*>?) {
                    null, is LoadingState -> {
                    }
                    is ErrorState -> {
                        this.fragment.requireView().shortSnackbar(this.fragment.requireContext().getString(R.string.error_occurred_while_exporting))
                    }
                    is ResourceSuccess -> {
                        if (exportStatus.data != null) {
                            // Cleared before the reload so the move result is not handled again.
                            this.fragment.albumDetailViewModel.moveResult.postValue(null)
                            // After a successful move the album is reloaded, a confirmation is
                            // shown and the header returns to cardA.
                            this.fragment.loadAlbum()
                            val view3 = this.fragment.requireView()
                            val string4 = this.fragment.requireContext().getString(R.string.exported_media_files)
                            view3.shortSnackbar(string4)
                            this.fragment.binding!!.cardB.gone()
                            this.fragment.binding!!.moreButton.gone()
                            this.fragment.binding!!.cardA.visible()
                        }
                    }
                }
            }
        }
    }
}
