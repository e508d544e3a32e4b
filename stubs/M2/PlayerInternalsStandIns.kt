// Stand-ins for media3 ExoPlayer internals (package-private in the library) that a posted callback
// touches: G_2 keeps k0, a running time, and s, whose c is a J_2 with the flag Q0.
package M2

class J_2 {
    @JvmField var Q0 = false
}

class G_2(@JvmField val s: Holder) {
    @JvmField var k0 = 0L

    class Holder(@JvmField val c: Any?)
}
