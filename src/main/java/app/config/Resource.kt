package app.config

/** A step of a remote call as its flow reports it: the status, its data and its message. */
data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
)
