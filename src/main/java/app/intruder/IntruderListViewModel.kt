package app.intruder

import android.content.Context
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class IntruderListViewModel(val context: Context, val intruderRepository: IntruderRepository) :
     ViewModel() {
    val intruders = MutableLiveData<ListContent>()

    init {
        // the scope is built but never kept
        CoroutineScope(Dispatchers.IO + Job())
        // Collects on IO in the scope from this.viewModelScope. postValue is needed because values arrive
        // off the main thread.
        this.viewModelScope.launch(Dispatchers.IO) {
            intruderRepository.intrudersData.collect {
                // Each emission replaces the whole list.
                intruders.postValue(ListContent(it))
            }
        }
    }
}
