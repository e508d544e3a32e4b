/*
 * Routes the albums screen's callbacks by the caseId fixed at construction. Depending on the case,
 * it refreshes the album grid, reports create, rename and delete results, finishes the activity,
 * counts album opens toward an interstitial, or sets premium from subscription info. The list case
 * wires the adapter's callbacks, including a new instance with case 3 for album clicks, so view
 * model statuses flow through here into the adapter and on to navigation. Status cases post null
 * back to their LiveData once handled, and each status case treats null as a no-op.
 */
package album.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.sytavex.evraria.R
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import com.revenuecat.purchases.CustomerInfo
import handlers.BindingEventHandler
import navigation.NavigationHost
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.shortSnackbar

/**
 * Single callback type whose behaviour is picked by caseId, and the payload type depends on it.
 * Cases 0, 1, 5 and the rest take a ResourceState (or the null posted after one is handled), 3
 * takes a Long album id, and 4 takes a CustomerInfo. Any other payload type throws
 * ClassCastException.
 */
class AlbumsEventHandler(private val fragment: AlbumsFragment, private val caseId: Int) : (Any?) -> Unit {
    /**
     * The payload is cast per case, so a mismatched type fails at the cast. Every binding!! access
     * throws if the fragment's view binding is null.
     */
    override fun invoke(it: Any?) {
        when (caseId) {
            // Albums list
            0 -> {
                // Null arrives after this handler resets importStatus, so ignoring it stops the
                // reset from re-running the branch.
                when (val resource = it as ResourceState<*>?) {
                    null, is LoadingState -> Unit
                    is ErrorState -> {
                        // On failure the album content is still shown, and the status is cleared
                        // so the error is not replayed on the next observation.
                        fragment.binding!!.root.shortSnackbar(
                            fragment.requireContext().getString(R.string.album_added_error_message)
                        )
                        fragment.showAlbumsContent()
                        fragment.albumsViewModel.importStatus.postValue(null)
                    }

                    is ResourceSuccess -> {
                        // A null list skips all UI work, but importStatus is still reset below.
                        val albums = resource.data as List<*>?

                        albums?.let { list ->
                            with(fragment.binding!!) {
                                cardView.gone()
                                // The adapter and a fresh two-column layout manager are attached
                                // on every successful load, not only the first.
                                rvAlbums.adapter = fragment.adapter

                                // Configure RecyclerView with a two-column GridLayoutManager
                                val gridLayoutManager =
                                    GridLayoutManager(fragment.requireContext(), 2)
                                rvAlbums.layoutManager = gridLayoutManager

                                // The adapter's own list is cleared and refilled in place, so the
                                // full notifyDataSetChanged call is what redraws the grid.
                                val albumList = fragment.adapter.albumList
                                albumList.clear()
                                @Suppress("UNCHECKED_CAST")
                                (albumList as MutableList<Any?>).addAll(list)
                                fragment.adapter.notifyDataSetChanged()
                                rvAlbums.setItemViewCacheSize(20)

                                // Album clicks come back into this class as case 3, which expects
                                // the clicked album's Long id.
                                fragment.adapter.onAlbumClick = AlbumsEventHandler(fragment, 3)

                                fragment.adapter.onAlbumLongClick = NavigationHost(2)

                                // Handle three-dots menu click
                                fragment.adapter.onAlbumMenuClick = BindingEventHandler(this, 15)
                            }
                            fragment.showAlbumsContent()
                        }
                        fragment.albumsViewModel.importStatus.postValue(null)
                    }
                }
            }


            // Create status (an album named in the create dialog)
            1 -> {
                when (val resource = it as ResourceState<*>?) {
                    null, is LoadingState -> Unit
                    is ErrorState -> {
                        fragment.binding!!.root.shortSnackbar("${resource.message}")
                        // For album creation the status lives in mediaLiveData, so clearing it
                        // here ends the error cycle.
                        fragment.albumsViewModel.mediaLiveData.postValue(null)
                    }

                    is ResourceSuccess -> {
                        // The created snackbar appears only when an id came back. The status reset
                        // and the reload below run either way.
                        val id = resource.data as Long?

                        id?.let {
                            fragment.binding!!.root.shortSnackbar(
                                fragment.requireContext().getString(R.string.album_created)
                            )
                        }

                        fragment.albumsViewModel.mediaLiveData.postValue(null)

                        // Reload albums after the creation
                        fragment.loadAlbums()
                    }
                }
            }

            // Back pressed: finish the host activity
            2 -> {
                // The helper flag is set before finish so it is already in place while the
                // activity closes.
                PreventDismissHelper.mainPreventDismissSetTrue()
                fragment.requireActivity().finish()
            }

            // Interstitial
            3 -> {
                // Each album open passes through the counter below before navigating to the detail
                // screen with the id.
                val albumId = it as Long

                // At a stored value of 5, a non-premium user sees the interstitial and a premium
                // user sees nothing. Below 5, the count only grows.
                if (fragment.albumsViewModel.preferences.sharedPreferences
                        .getInt("vaultInterstitialValue", 0) == 5
                ) {
                    if (!fragment.premiumManager.premium) {
                        fragment.adsHolder.showInAppInterstitial(
                            fragment.requireActivity(),
                            AdDisplayedModule.SAFE_VAULT,
                            fragment.tag
                        )
                    }
                } else {
                    val preferences = fragment.albumsViewModel.preferences
                    if (preferences.sharedPreferences.getInt("vaultInterstitialValue", 0) == 5) {
                        val editor = preferences.editor
                        editor.putInt("vaultInterstitialValue", 0)
                        editor.apply()
                    } else {
                        // The count rises by one per call. For example, a stored 4 becomes 5 with
                        // no ad this time, and the next call takes the interstitial branch.
                        val currentValue =
                            preferences.sharedPreferences.getInt("vaultInterstitialValue", 0) + 1
                        val editor = preferences.editor
                        editor.putInt("vaultInterstitialValue", currentValue)
                        editor.apply()
                    }
                }

                // The id travels under the "albumId" key in the navigation arguments.
                val args = Bundle()
                args.putLong("albumId", albumId)
                fragment.findNavController()
                    .navigate(R.id.action_albumsFragment_to_albumDetailFragment, args, null)
            }

            // Premium status from the customer's active subscriptions
            4 -> {
                val info = it as CustomerInfo
                // Premium is true when at least one subscription is active and false when the set
                // is empty.
                fragment.premiumManager.premium = info.activeSubscriptions.isNotEmpty()
            }

            5 -> {
                when (val resource = it as ResourceState<*>?) {
                    null, is LoadingState -> Unit
                    is ErrorState -> {
                        fragment.binding!!.root.shortSnackbar("${resource.message}")
                        fragment.albumsViewModel.renameStatus.postValue(null)
                    }

                    is ResourceSuccess -> {
                        // The rename event is logged on every success, even when data is null.
                        Analytics.instance().vaultAlbumNameUpdated(fragment.requireContext())
                        // Only a non-null result clears renameStatus and reloads, so a null
                        // success leaves the status in place.
                        if (resource.data != null) {
                            // Clear rename status and reload albums
                            fragment.albumsViewModel.renameStatus.postValue(null)
                            // Refresh albums list to show updated name
                            fragment.loadAlbums()
                        }
                    }
                }
            }

            // Individual Album Delete Status
            else -> {
                when (val resource = it as ResourceState<*>?) {
                    null, is LoadingState -> Unit
                    is ErrorState -> {
                        fragment.binding!!.root.shortSnackbar("${resource.message}")
                        fragment.albumsViewModel.deleteStatus.postValue(null)
                    }

                    is ResourceSuccess -> {
                        // Every successful delete is logged. The count snackbar appears only when
                        // data is present, and data must then be a Pair of Numbers.
                        Analytics.instance().vaultAlbumDeleted(fragment.requireContext())
                        if (resource.data != null) {
                            val data = resource.data as Pair<*, *>
                            // The first element is the total and the second is the deleted count.
                            // For example, Pair(10, 8) shows "8/10" followed by the message.
                            val total = (data.first as Number).toInt()
                            // Both elements go through Number.toInt, so Int or Long counts work
                            // the same way.
                            val imported = (data.second as Number).toInt()
                            fragment.binding!!.root.shortSnackbar(
                                "$imported/$total " + fragment.getString(R.string.entry_successfully_imported)
                            )
                        }

                        // The reset and the reload run whether or not the count snackbar was
                        // shown.
                        fragment.albumsViewModel.deleteStatus.postValue(null)
                        // Reload albums after deletion
                        fragment.loadAlbums()
                    }
                }
            }
        }
    }
}
