package app.events2

import androidx.room.util.performSuspending
import app.settings2.DispatchFunction1

class ClearEventsJob(private val repo: EventRepository) {

    suspend operator fun invoke(): Any? {
        // The database result is returned uncast, so callers get Any?.
        return performSuspending(
            repo.adEventDao.database,
            true,
            false,
            DispatchFunction1(1)
        )
    }
}
