package app.intruder

import android.content.Context
import androidx.lifecycle.d0_2
import androidx.lifecycle.j0_2
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class IntruderListViewModel(val context: Context, val intruderRepository: IntruderRepository) :
     j0_2() {
    val intruders = MutableLiveData<ListContent>()

    init {
        // the scope is built but never kept
        CoroutineScope(Dispatchers.IO + Job())
        // Collects on IO in the scope from d0_2.i(this). postValue is needed because values arrive
        // off the main thread.
        d0_2.i(this).launch(Dispatchers.IO) {
            intruderRepository.intrudersData.collect {
                // Each emission replaces the whole list.
                intruders.postValue(ListContent(it))
            }
        }
    }
}
