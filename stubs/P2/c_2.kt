// Stand-in for media3's AsynchronousMediaCodecCallback flush state (package-private in the library):
// b its lock, m the pending flush count, n whether it was shut down, o a stored error, a() the
// end of a flush.
package P2

class c_2 {
    @JvmField val b = Any()
    @JvmField var m = 0L
    @JvmField var n = false
    @JvmField var o: IllegalStateException? = null

    fun a() {}
}
