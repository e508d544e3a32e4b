/*
 * Wraps the repository's plain history listing in a flow that emits a loading state, then success
 * or error, running on the IO dispatcher; URL lookup passes straight through.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.use_case

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.common.utils.Resource
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository

class GetAllHistoryUseCase(
    private val historyRepository: HistoryRepository,
) {


    fun getAllHistory(): Flow<Resource<List<HistoryEntity>>> = channelFlow {
        // Loading and error carry empty messages, so collectors must go by state, not text.
        trySend(Resource.loading(""))
        try {
            trySend(Resource.success(historyRepository.getAllHistory()))
        } catch (e : Exception) {
            // Any exception from the repository becomes an error resource sent after the loading
            // one.
            send(Resource.error(""))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Runs synchronously on the caller's thread, unlike getAllHistory.
     */
    fun getHistoryForUrl(url: String): HistoryEntity? {
        return historyRepository.getHistoryForUrl(url)
    }

}
