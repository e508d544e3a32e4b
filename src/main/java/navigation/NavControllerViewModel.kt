/*
 * A ViewModel that keeps a map of ViewModelStores keyed by string. When the ViewModel is cleared,
 * every store in the map is cleared before the map itself is emptied.
 */
package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

class NavControllerViewModel : ViewModel() {
    val viewModelStores = LinkedHashMap<String, ViewModelStore>()

    /**
     * Clearing each store first ends the ViewModels it holds, and emptying the map afterwards
     * leaves no stale keys behind.
     */
    public override fun onCleared() {
        for (viewModelStore in viewModelStores.values) {
            viewModelStore.clear()
        }
        viewModelStores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        val answerIterator = viewModelStores.keys.iterator()
        while (answerIterator.hasNext()) {
            sb.append(answerIterator.next())
            if (answerIterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val FACTORY = NavControllerViewModelFactory(0)
    }
}
