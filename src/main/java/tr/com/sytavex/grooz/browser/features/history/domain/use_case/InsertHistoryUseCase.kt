/*
 * Hands a history entry to the repository's suspending insert without changing or checking it.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.use_case

import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository

class InsertHistoryUseCase(
    private val historyRepository: HistoryRepository,
    ) {


        /**
         * Must be called from a coroutine, since the repository insert suspends.
         */
        suspend fun insertHistory(historyEntity: HistoryEntity) {
            historyRepository.insertHistory(historyEntity)
        }

}
