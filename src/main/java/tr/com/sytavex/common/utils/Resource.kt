/*
 * Pairs a status with optional data and a message. Success carries data and no message, while
 * error and loading require a message and may carry data.
 */
package tr.com.sytavex.common.utils

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String?,
) {
    companion object {

        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(msg: String, data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, msg)
        }
    }
}
