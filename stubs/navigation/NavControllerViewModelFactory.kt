// Stand-in for the Navigation library's internal NavControllerViewModel factory (internal to
// androidx.navigation, so not callable): creates the NavControllerViewModel copy. kind is the
// merged class's case.
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NavControllerViewModelFactory(val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
}
