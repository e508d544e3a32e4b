// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// the image loader's raw byte stream and its buffering helper.
package streams

open class RawStream {
    /** Whether the bytes at [offset] equal [bytes] (a signature). */
    open fun startsWith(offset: Long, bytes: Any?): Boolean = false
    open fun close() {
    }
}

object Streams {
    @JvmStatic
    fun buffer(source: RawStream): RawStream = source
}
