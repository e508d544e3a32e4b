// Stand-in for a library-internal function type (not served under this name): makes new data
// after the stored data was found corrupt.
package functions

import storage.DataCorruptionException

fun interface DataFactory {
    fun invoke(exception: DataCorruptionException): Any?
}
