package app.events2

/** Counts the events not yet sent (a read-only query, despite the name). */
class ClearEventsJob(private val repo: EventRepository) {

    suspend operator fun invoke(): Any? {
        // The count is returned as Any?; EventRepository casts it to Int.
        return repo.adEventDao.countUnsyncedEvents()
    }
}
