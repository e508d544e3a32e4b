// Stand-ins for a storage library's corruption handling (not served under these names): the
// exception for corrupt stored data and the handler that makes new data in its place.
package storage

class DataCorruptionException(message: String?, cause: Throwable? = null) : java.io.IOException(message, cause)

interface CorruptionHandler {
    fun produceData(exception: DataCorruptionException): Any?
}
