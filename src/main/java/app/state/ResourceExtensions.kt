package app.state

import tr.com.sytavex.common.utils.Resource

/** Wraps this message as an error [Resource] without data. */
fun String.asError(): Resource<Nothing> = Resource.error(this)

/** Wraps this text as a successful [Resource]. */
fun String.asSuccess(): Resource<String> = Resource.success(this)
