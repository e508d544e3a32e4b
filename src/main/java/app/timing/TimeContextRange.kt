package app.timing

/** Wait time and queue position to show; each part is shown only when its flag is set. */
data class TimeContextRange(
    val waitTimeEnabled: Boolean,
    val estimatedResponseTime: ResponseTime,
    val queuePositionEnabled: Boolean,
    val queuePosition: Int,
    val lowestQueuePosition: Int,
) : TimeContext()
