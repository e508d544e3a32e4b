package app.eventtracker

/**
 * Outcome of fetchAdvertisingId: [Success] with the id, one of the [AdIdUnavailable] reasons, or
 * [AdIdError] when the lookup threw.
 */
sealed class AdIdResult

sealed class AdIdUnavailable : AdIdResult() {
    /** The AD_ID permission is not granted. */
    data object PermissionDenied : AdIdUnavailable()

    /** The user limited ad tracking. */
    data object UserOptOut : AdIdUnavailable()

    /** The lookup returned no id. */
    data object EmptyId : AdIdUnavailable()
}

data class AdIdError(val error: Exception) : AdIdResult()

/** The last advertising id fetched and when; fetchAdvertisingId serves it for an hour. */
object AdIdCache {
    @Volatile
    var gaid: String? = null

    @Volatile
    var timestamp: Long = 0L
}
