// Stand-ins for Compose's internal colour-space pieces (not public in the served version): a
// transfer function (i_2) and the HLG and PQ (SMPTE ST 2084) transfer curves of BT.2100 (d_2), with
// their parameters in c (HLG) and d (PQ). Values are relative: 1.0 is reference white for HLG and
// 10000 cd/m2 for PQ.
package y0

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt

fun interface i_2 {
    fun a(value: Double): Double
}

object d_2 {
    class Params(val a: Double, val b: Double, val c: Double, val d: Double, val e: Double)

    /** HLG: a, b, c of BT.2100. */
    @JvmField
    val c = Params(0.17883277, 0.28466892, 0.55991073, 0.0, 0.0)

    /** PQ: m1, m2, c1, c2, c3 of ST 2084. */
    @JvmField
    val d = Params(0.1593017578125, 78.84375, 0.8359375, 18.8515625, 18.6875)

    /** HLG encoding: linear to signal. */
    @JvmStatic
    fun b(p: Params, x: Double): Double {
        val v = Math.abs(x)
        val y = if (v <= 1.0 / 12.0) sqrt(3.0 * v) else p.a * ln(12.0 * v - p.b) + p.c
        return Math.copySign(y, x)
    }

    /** HLG decoding: signal to linear. */
    @JvmStatic
    fun a(p: Params, x: Double): Double {
        val v = Math.abs(x)
        val y = if (v <= 0.5) v * v / 3.0 else (exp((v - p.c) / p.a) + p.b) / 12.0
        return Math.copySign(y, x)
    }

    /** PQ encoding: linear to signal. */
    @JvmStatic
    fun d(p: Params, x: Double): Double {
        val v = Math.abs(x).pow(p.a)
        val y = ((p.c + p.d * v) / (1.0 + p.e * v)).pow(p.b)
        return Math.copySign(y, x)
    }

    /** PQ decoding: signal to linear. */
    @JvmStatic
    fun c(p: Params, x: Double): Double {
        val v = Math.abs(x).pow(1.0 / p.b)
        val y = (Math.max(v - p.c, 0.0) / (p.d - p.e * v)).pow(1.0 / p.a)
        return Math.copySign(y, x)
    }
}
