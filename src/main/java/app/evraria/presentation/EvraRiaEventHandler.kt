/*
 * Routes values observed by the activity: in mode 0 it reacts to album load results by showing
 * errors, creating a default album when none exist and clearing the export status; otherwise it
 * sets premium state from subscription info.
 */
package app.evraria.presentation

import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import com.revenuecat.purchases.CustomerInfo
import tr.com.sytavex.common.extension.shortSnackbar

// mode 0 handles album load states, any other mode handles customer info updates
class EvraRiaEventHandler(private val activity: EvraRiaActivity, private val mode: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 receives a ResourceState, or the null posted after each handled state.
                when (val state = value as ResourceState<*>?) {
                    null, is LoadingState -> {}
                    is ErrorState -> {
                        activity.binding.root.shortSnackbar(state.message.toString())
                        // Resetting to null means a later observer receives null, which the branch
                        // above ignores, instead of this error again.
                        activity.albumsViewModel.exportStatus.postValue(null)
                    }
                    is ResourceSuccess -> {
                        // Only a non-null empty list creates the album; null data gives a null
                        // comparison and is skipped.
                        if ((state.data as List<*>?)?.isEmpty() == true) {
                            // The new album's name comes from a string resource looked up by its
                            // numeric id.
                            val data = activity.getString(2132017696)
                            activity.albumsViewModel.createAlbum(activity, data, true)
                        }
                        activity.albumsViewModel.exportStatus.postValue(null)
                    }
                }
            }
            else -> {
                val info = value as CustomerInfo
                // A value that is not CustomerInfo throws at the cast above; premium means at
                // least one active subscription.
                val isPremium = !info.activeSubscriptions.isEmpty()
                activity.premiumManager.setPremium(isPremium)
            }
        }
    }
}
