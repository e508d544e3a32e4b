/*
 * Passes each history deletion request unchanged to the injected repository, with no checks of its
 * own.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.use_case

import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository

class DeleteHistoryUseCase(
    private val historyRepository: HistoryRepository,
) {


    suspend fun deleteHistory(history: HistoryEntity) {
        historyRepository.deleteHistory(history)
    }

    suspend fun deleteAllHistory() {
        historyRepository.deleteAllHistory()
    }

    /**
     * Unlike the other two deletions this does not suspend, so it runs on whatever thread the
     * caller uses.
     */
    fun deleteHistoryByUrl(url: String) {
        historyRepository.deleteHistoryByUrl(url)
    }

}
