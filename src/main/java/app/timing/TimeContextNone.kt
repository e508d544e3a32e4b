package app.timing

/** No wait time or queue position to show. */
data object TimeContextNone : TimeContext()
