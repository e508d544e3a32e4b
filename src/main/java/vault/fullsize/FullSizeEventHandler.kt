/*
 * Reacts to view model and purchase updates for the full-size screen, with the kind given at
 * construction picking which stream a handler serves. Resource-state kinds show snackbars on error
 * or success, reload the album where needed, then post null back to the source LiveData so a stale
 * result is not redelivered to a later observer. Kind 1 builds the pager's item list, inserting ad
 * placeholder items for non-premium users, and restores the position; the album kind sets the
 * title and registers the move observers once per view lifecycle owner. The two private fields
 * persist on a handler instance between calls, and only those two kinds use them.
 */
package vault.fullsize

import entity.Album
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.sytavex.evraria.R
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import com.revenuecat.purchases.CustomerInfo
import evraria.ui.ProgressType
import ui.export.MonetizationState
import timber.log.Timber
import app.albumdetail.FunctionObserver
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import tr.com.sytavex.common.extension.shortSnackbar

class FullSizeEventHandler(
    private val fragment: FullSizeFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The callback this handler last registered on the pager, kept so a later load can unregister
     * it.
     */
    private var pageChangeCallback: FullSizePageChangeCallback? = null
    /**
     * The view lifecycle owner the move observers were last bound to.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Export or delete results; loading states are ignored.
                val state = value as ResourceState<*>?
                when (state) {
                    is LoadingState -> {}
                    is ErrorState -> {
                        val s = fragment
                        val view = s.requireView()
                        val string = s.requireContext().getString(2132017991)
                        view.shortSnackbar(string)
                        s.progressDialog?.dismiss()
                        // The three export LiveData values are reset so the same error is not
                        // shown again when an observer reattaches.
                        s.albumDetailViewModel.exportProgress.postValue(null)
                        s.albumDetailViewModel.progressState.postValue(null)
                        s.albumDetailViewModel.exportResult.postValue(null)
                    }
                    is ResourceSuccess -> {
                        val s = fragment
                        val view = s.requireView()
                        // The deletion message is chosen only when the open progress dialog is of
                        // the DELETE type; any other type, or no dialog, gets the other string.
                        val string = s.requireContext().getString(if (s.progressDialog?.dialogType == ProgressType.DELETE) R.string.image_deleted_successfully else 2132018702)
                        view.shortSnackbar(string)
                        // The album is reloaded only when the success carries data, but the dialog
                        // and LiveData are cleared either way.
                        if (state.data != null) {
                            s.loadAlbum()
                        }
                        s.progressDialog?.dismiss()
                        s.albumDetailViewModel.exportProgress.postValue(null)
                        s.albumDetailViewModel.progressState.postValue(null)
                        s.albumDetailViewModel.exportResult.postValue(null)
                    }
                    else -> {}
                }
            }
            1 -> {
                // Loaded images
                val state = value as ResourceState<*>?
                when (state) {
                    is LoadingState -> {}
                    is ErrorState -> {
                        val s = fragment
                        val view = s.requireView()
                        val string = s.requireContext().getString(2132017265)
                        view.shortSnackbar(string)
                    }
                    is ResourceSuccess -> {
                        // Unchecked cast; a null list skips all setup but still clears importState
                        // below.
                        val list = state.data as List<Image>?
                        val s = fragment
                        if (list != null) {
                            s.pendingImages.clear()
                            s.pendingImages.addAll(list)

                            // An album emptied of images closes the screen.
                            if (s.pendingImages.isEmpty()) {
                                s.findNavController().navigateUp()
                            } else {
                                // Set up ViewPager2 adapter
                                s.binding!!.pixelsExtractor.adapter = s.helper
                                // A kind 4 handler, so an item using adsState opens the video
                                // player with the path it passes.
                                val videoClickHandler = FullSizeEventHandler(fragment = s, kind = 4)
                                s.helper.adsState = videoClickHandler
                                val premiumManager = s.premiumManager
                                val adIdConfig = s.adIdConfig
                                s.helper._premiumManager = premiumManager
                                s.helper._adIdConfig = adIdConfig

                                s.binding!!.pixelsExtractor.offscreenPageLimit = 10
                                // Drops the callback registered by an earlier load so repeated
                                // loads do not stack page callbacks.
                                pageChangeCallback?.let { s.binding!!.pixelsExtractor.unregisterOnPageChangeCallback(it) }
                                val pageCallback = FullSizePageChangeCallback(s, 0)
                                pageChangeCallback = pageCallback
                                s.binding!!.pixelsExtractor.registerOnPageChangeCallback(
                                    pageCallback
                                )

                                // Now put items to feed list
                                s.images = ArrayList()
                                val monetization = MonetizationState.vaultMonetization.value
                                // Falls back to 10 when no monetization config is loaded or the
                                // frequency is null.
                                val vaultListingMRECRowCount =
                                    monetization?.vault_detailpage_mrect_frequence ?: 10
                                val premium = s.premiumManager.premium

                                Timber.tag("setupAdapterList")
                                Timber.d("vaultListingMRECRowCount: $vaultListingMRECRowCount")

                                if (premium) {
                                    s.images.addAll(s.pendingImages)
                                } else {
                                    // Non-premium users get a placeholder item for an MREC ad at regular intervals
                                    val idsToBeAddedAfter = ArrayList<Any?>()
                                    s.pendingImages.forEachIndexed { index, image ->
                                        if ((index + 1) % (vaultListingMRECRowCount - 1) == 0) {
                                            idsToBeAddedAfter.add(image.id)
                                        }
                                    }

                                    Timber.tag("setupAdapterList")
                                    Timber.d("idsToBeAddedAfter: $idsToBeAddedAfter")

                                    for (file in s.pendingImages) {
                                        s.images.add(file)
                                        // Matching is by image id, so any image sharing a marked
                                        // id also gets a placeholder after it.
                                        if (file.id in idsToBeAddedAfter) {
                                            // The placeholder is an Image with fixed values, so
                                            // pager positions count these items too.
                                            s.images.add(Image(-999, -1L, "", "", "", "", "", -1, 0L, "", "", false, ""))
                                        }
                                    }
                                }

                                // The list passed to the differ can hold the inserted placeholders
                                // as well as real images.
                                s.helper.differ.submitList(s.images as List<Any>)

                                // startPosition is used once and then cleared, so later reloads
                                // return to pendingPosition, or to 0 when that is null.
                                if (s.startPosition != null) {
                                    s.binding!!.pixelsExtractor.setCurrentItem(s.startPosition!!.toInt(), false)
                                    s.startPosition = null
                                } else {
                                    s.binding!!.pixelsExtractor.setCurrentItem(s.pendingPosition?.toInt() ?: 0, false)
                                }
                            }
                        }
                        s.albumDetailViewModel.importState.postValue(null)
                    }
                    else -> {}
                }
            }
            2 -> {
                val status = value as ResourceState<*>?
                if (status !is LoadingState && status !is ErrorState && status is ResourceSuccess) {
                    val result = status.data
                    val s = fragment
                    if (result != null) {
                        val view = s.requireView()
                        val string = s.requireContext().getString(2132017261)
                        view.shortSnackbar(string)
                    }
                    // Cleared even when the success carried no data.
                    s.albumsViewModel.moveStatus.postValue(null)
                }
            }
            3 -> {
                val state = value as ResourceState<*>?
                when (state) {
                    is LoadingState -> {}
                    is ErrorState -> {
                        val s = fragment
                        val view = s.requireView()
                        // On error moveResult is not reset; only a success posts null below.
                        val string = s.requireContext().getString(2132017992)
                        view.shortSnackbar(string)
                    }
                    is ResourceSuccess -> {
                        val result = state.data
                        val s = fragment
                        if (result != null) {
                            // The album is reloaded before the success message, and only when data
                            // is present.
                            s.loadAlbum()
                            val view = s.requireView()
                            val string = s.requireContext().getString(2132018258)
                            view.shortSnackbar(string)
                        }
                        s.albumDetailViewModel.moveResult.postValue(null)
                    }
                    else -> {}
                }
            }
            4 -> {
                // Opens the video player for the given path
                val videoPath = value as String
                val bundle = Bundle()
                bundle.putString("videoPath", videoPath)
                // The path travels to the video player destination in the bundle under the key
                // "videoPath".
                fragment.findNavController().navigate(R.id.action_nav_full_size_to_videoPlayerFragment, bundle, null)
            }
            5 -> {
                // Updates the premium state from the customer info
                val customerInfo = value as CustomerInfo
                // Premium means at least one active subscription; an empty set turns premium off.
                val isPremium = customerInfo.activeSubscriptions.isNotEmpty()
                fragment.premiumManager.premium = isPremium
            }
            else -> {
                // Album
                val state = value as ResourceState<*>?
                val s = fragment
                if (state !is LoadingState && state !is ErrorState && state is ResourceSuccess) {
                    val album = state.data as Album?
                    if (album != null) {
                        // Falls back to the text "Album" when the album has no name.
                        s.binding!!.config.text = album.name ?: "Album"
                        s.loadAlbum()
                    }
                    s.albumsViewModel.albumLiveData.postValue(null)
                }

                // These observers are registered once per view, whatever the state. They are bound
                // to viewLifecycleOwner so they stop with the view.
                if (observedOwner !== s.viewLifecycleOwner) {
                    // Compared by identity, so a recreated view with a new lifecycle owner gets
                    // fresh observers, while repeated album updates on the same view add none.
                    observedOwner = s.viewLifecycleOwner
                    s.albumsViewModel.moveStatus.observe(s.viewLifecycleOwner,
                        FunctionObserver(2, FullSizeEventHandler(fragment = s, kind = 2)))

                    s.albumDetailViewModel.moveResult.observe(s.viewLifecycleOwner,
                        FunctionObserver(2, FullSizeEventHandler(fragment = s, kind = 3)))
                }
            }
        }
    }
}
