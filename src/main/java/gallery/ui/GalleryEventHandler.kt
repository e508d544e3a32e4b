/*
 * Observes ResourceState updates for the gallery screen, with eventType choosing how each state is
 * read. Type 0 handles loading the device gallery: a loading state shows the shimmer placeholder,
 * a success appends the items to the adapter, and anything else shows the content. Any other type
 * handles the vault import result. On success it starts deleting the originals through
 * DeleteMediaCoroutine.
 */
package gallery.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import com.sytavex.evraria.R
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment
import com.facebook.shimmer.ShimmerFrameLayout
import gallery.model.GalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.extension.shortSnackbar

class GalleryEventHandler(private val fragment: GalleryFragment, private val eventType: Int) : (ResourceState<*>?) -> Unit {
    override fun invoke(resourceState: ResourceState<*>?): Unit = when (eventType) {
        0 -> with(fragment) {
            when (resourceState) {
                is ResourceSuccess<*> -> {
                    // The payload is cast to a list of GalleryItem, and a null payload leaves the
                    // screen unchanged.
                    @Suppress("UNCHECKED_CAST")
                    val itemList = resourceState.data as List<GalleryItem>?
                    if (itemList != null) {
                        showGalleryContent()
                        // Requires the view binding to still be present
                        binding!!
                        val logger = Timber.Forest
                        // A Timber tag applies only to the next log call, so each tag is set just
                        // before its d() call.
                        logger.tag("processItemList")
                        logger.d("itemList.size: ${itemList.size}")
                        val adapter = galleryAdapter
                        logger.tag("addItems")
                        val items = adapter.items
                        logger.d("_list.size: ${items.size} - newItems.size: ${itemList.size}")
                        val startPosition = items.size
                        for (item in itemList) {
                            items.add(item)
                        }
                        // Items are appended, not replaced. With 20 existing and 10 new items,
                        // positions 20 to 29 are reported as inserted.
                        adapter.notifyItemRangeInserted(startPosition, itemList.size)
                        // An empty result still reaches this point and notifies a zero-length
                        // range before the toast is shown.
                        if (itemList.isEmpty()) {
                            Toast.makeText(requireContext(), getString(R.string.safe_vault_there_is_no_image_in_gallery), Toast.LENGTH_SHORT).show()
                        }
                        // Posts null to refreshLiveData once the list has been handled.
                        galleryViewModel.refreshLiveData.postValue(null)
                    }
                }
                is ErrorState -> showGalleryContent()
                is LoadingState -> {
                    val galleryBinding = binding!!
                    val shimmerLayout = galleryBinding.shimmerLayout4
                    shimmerLayout.visibility = View.VISIBLE
                    galleryBinding.recyclerView12.visibility = View.GONE
                    shimmerLayout.startShimmer()
                }
                else -> showGalleryContent()
            }
        }
        else -> with(fragment) {
            when (resourceState) {
                is ResourceSuccess<*> -> {
                    progressDialog?.dismiss()
                    albumDetailViewModel.deleteResult.postValue(null)
                    // The payload must be a Long or null, since any other type throws
                    // ClassCastException here. A null payload skips the message, the analytics and
                    // the delete.
                    if ((resourceState.data as Long?) != null) {
                        requireView().shortSnackbar(requireContext().getString(R.string.safe_vault_toast_moved_to_vault))
                        albumDetailViewModel.albumResult.postValue(null)
                        analyticsFacade.trackEvent(AnalyticsEvent.MediaAddedToVault)
                        // The originals are deleted on IO only after the import has reported
                        // success.
                        lifecycleScope.launch(Dispatchers.IO) { DeleteMediaCoroutine(this@with).deleteSelected() }
                    }
                }
                is ErrorState -> {
                    progressDialog?.dismiss()
                    requireView().shortSnackbar(requireContext().getString(R.string.safe_vault_toast_delete_error))
                    // This restores the idle screen state, the same way GalleryErrorCoroutine
                    // does.
                    binding!!.progressBar2.visibility = View.GONE
                    binding!!.backButton3.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }
}
