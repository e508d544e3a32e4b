/*
 * Suspends while collecting the download repository's event flow into a new
 * RepositoryEventCollector built with the repository and 1.
 */
package app.data

class ConversationFlowCollector(
    private val repository: ConversationRepository
) {
    suspend fun collectFlow() {
        repository.downloadRepository.eventFlow.collect(RepositoryEventCollector(repository, 1))
    }
}
