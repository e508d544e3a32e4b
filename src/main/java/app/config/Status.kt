package app.config

/** The state of a [Resource]; IDLE is a call that has not started. */
enum class Status { LOADING, SUCCESS, ERROR, IDLE }
