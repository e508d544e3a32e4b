/*
 * Declares how history entries are stored, looked up and removed; insert and two deletions
 * suspend, while lookup, listing and URL deletion are plain calls.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.respoitory

import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity

interface HistoryRepository {

    suspend fun insertHistory(historyEntity: HistoryEntity)

    fun getHistoryForUrl(url: String): HistoryEntity?


    fun getAllHistory(): List<HistoryEntity>

    suspend fun deleteHistory(history: HistoryEntity)

    suspend fun deleteAllHistory()

    fun deleteHistoryByUrl(url: String)


}
