/*
 * Holds the intruder detail screen's state in intruders, which starts at IntruderLoading. Loading
 * and mark-seen run through continuation objects that read this view model's repository. Deletion
 * removes both the record and its image file.
 */
package app.intruder

import android.content.Context
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class IntruderDetailViewModel(
    val context: Context,
    val intruderRepository: IntruderRepository
) : ViewModel() {

    val intruders = MutableLiveData<IntruderState>(IntruderLoading)

    /**
     * Posts the record with this timestamp to intruders, or IntruderNotFound.
     */
    suspend fun loadIntruder(timestamp: Long) = LoadIntruderContinuation(this, timestamp).invoke(viewModelScope)

    suspend fun markIntruderSeen() = MarkSeenContinuation(this).invoke(viewModelScope)

    /**
     * The row is removed first, by timeLong. If filePath is non-null, the image file is then
     * deleted on IO in viewModelScope, and this call does not wait for that deletion.
     */
    suspend fun deleteIntruder(entity: IntruderEntity) {
        intruderRepository.deleteIntruderItem(entity.timeLong)
        val filePath = entity.filePath
        if (filePath != null) {
            this.viewModelScope.launch(Dispatchers.IO) {
                File(filePath).delete()
            }
        }
    }
}
