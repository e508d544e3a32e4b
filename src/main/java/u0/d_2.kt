package u0

import kotlin.jvm.internal.Lambda
import o1.c_2

class d_2 : c_2 {
    @JvmField
    var c: f_2? = null

    @JvmField
    var b: b_2 = h_2.b

    /** Wraps [block] in a new [f_2], remembers it in [c] and returns it. */
    fun a(block: Function1<*, *>): f_2 {
        return f_2().also {
            // Throws ClassCastException if block is not a Lambda.
            it.a = block as Lambda<*>
            // c always refers to the holder from the latest call.
            c = it
        }
    }

    override fun b(): Float {
        return b.b().b()
    }

    override fun getFontScale(): Float {
        return b.b().getFontScale()
    }
}
