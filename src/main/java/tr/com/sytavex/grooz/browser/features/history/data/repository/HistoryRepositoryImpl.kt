/*
 * Passes each HistoryRepository call straight to HistoryDao, with no caching, mapping or checks.
 * deleteAllHistory, deleteHistory and insertHistory are suspend functions. deleteHistoryByUrl,
 * getAllHistory and getHistoryForUrl are ordinary calls that run on whatever thread calls them.
 */
package tr.com.sytavex.grooz.browser.features.history.data.repository

import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository

class HistoryRepositoryImpl(private val historyDao: HistoryDao) : HistoryRepository {
    override suspend fun deleteAllHistory() {
        historyDao.deleteAllHistory()
    }

    override suspend fun deleteHistory(entity: HistoryEntity) {
        historyDao.deleteHistory(entity)
    }

    override fun deleteHistoryByUrl(url: String) {
        historyDao.deleteHistoryByUrl(url)
    }

    override fun getAllHistory(): List<HistoryEntity> {
        return historyDao.getAllHistory()
    }

    /**
     * Returns null when the DAO finds no entry for this url.
     */
    override fun getHistoryForUrl(url: String): HistoryEntity? {
        return historyDao.getHistoryForUrl(url)
    }

    override suspend fun insertHistory(entity: HistoryEntity) {
        historyDao.insertHistory(entity)
    }
}
