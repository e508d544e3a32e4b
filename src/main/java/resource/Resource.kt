package resource

/**
 * State of one load or write the view models post to their LiveData: loading, done with data, or
 * failed with a message.
 */
sealed class ResourceState<out T>(val data: T? = null, val message: String? = null)

class LoadingState : ResourceState<Nothing>()

class ResourceSuccess<out T>(data: T?, message: String? = null) : ResourceState<T>(data, message)

class ErrorState<out T>(data: T? = null, message: String?) : ResourceState<T>(data, message)
