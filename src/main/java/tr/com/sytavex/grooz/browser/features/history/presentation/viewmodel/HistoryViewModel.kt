/*
 * Exposes the history list from the get-all use case and runs deletions in viewModelScope on the
 * IO dispatcher. After each deletion returns, true is posted to changeHistoryLiveData so observers
 * learn that the history changed.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.SingleLiveEvent
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.DeleteHistoryUseCase
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.GetAllHistoryUseCase

class HistoryViewModel(
    getAllHistoryUseCase: GetAllHistoryUseCase,
    private val deleteHistoryUseCase: DeleteHistoryUseCase
) : ViewModel() {

    val historyList = getAllHistoryUseCase.getAllHistory()
    /**
     * postValue is needed because the deletions run off the main thread. The value is always true,
     * so it only signals that a deletion has finished.
     */
    var changeHistoryLiveData = SingleLiveEvent<Boolean>()

    /**
     * Returns the launched Job. The signal is posted only after the use case returns, so a
     * deletion that throws posts nothing.
     */
    fun deleteAllHistory() = viewModelScope.launch(Dispatchers.IO) {
        deleteHistoryUseCase.deleteAllHistory()
        changeHistoryLiveData.postValue(true)
    }

    fun deleteHistory(historyEntity: HistoryEntity) = viewModelScope.launch(Dispatchers.IO) {
        deleteHistoryUseCase.deleteHistory(historyEntity)
        changeHistoryLiveData.postValue(true)
    }
}
