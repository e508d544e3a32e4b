// Stand-in for the BidMachine SDK's repackaged media3 AsynchronousMediaCodecCallback flush state (the
// ad SDK is not served): a its lock, k the pending flush count, l whether it was shut down, m a
// stored error, a() the end of a flush.
package O8

class e_2 {
    @JvmField val a = Any()
    @JvmField var k = 0L
    @JvmField var l = false
    @JvmField var m: IllegalStateException? = null

    fun a() {}
}
