/*
 * Suspends while collecting the alert type list binding's flow into a new RepositoryEventCollector
 * built with the repository and 0.
 */
package app.data

class ConversationStateCollector(
    private val repository: ConversationRepository
) {
    suspend fun collectState() {
        repository.alertTypeListBinding.flow.collect(RepositoryEventCollector(repository, 0))
    }
}
