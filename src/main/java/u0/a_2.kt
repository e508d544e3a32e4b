package u0

import kotlin.jvm.internal.Lambda
import x0.C_2
import x0.Q_2
import x0.S_2
import x0.T_2
import x0.o_2

/**
 * Layer setup lambda: scales [i] and [j] by the density, sets the effect only when
 * both results are positive, then applies [l] (or [S_2.a]) and the flag [m].
 */
class a_2(
    @JvmField val i: Float,
    @JvmField val j: Float,
    @JvmField val k: Int,
    @JvmField val l: Q_2?,
    @JvmField val m: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val scope = (arg as C_2) as T_2
        val w = scope.t.b() * i
        val h = scope.t.b() * j
        // A zero or negative i or j leaves the effect null, clearing it.
        val effect = if (w > 0f && h > 0f) {
            o_2(k, w, h)
        } else null

        scope.k(effect)
        // A null l falls back to S_2.a.
        scope.A(l ?: S_2.a)
        scope.g(m)
    }
}
