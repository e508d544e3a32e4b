package app.config

/**
 * A step of a remote call as its flow reports it: the status, the data of a success and the
 * message of an error. The order of [Status] is read by ordinal (0 success, 1 error).
 */
data class RewardDetailResource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
) {
    enum class Status { SUCCESS, ERROR, LOADING, FETCHING }
}
