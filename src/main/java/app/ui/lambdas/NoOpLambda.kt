package app.ui.lambdas

import op.e_2
import op.i_2

/**
 * Four-argument callback that ignores its arguments and returns [Unit].
 * Every [kind] other than 0 also reads `Dp.a_2.a` first.
 */
class NoOpLambda(@JvmField val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The casts run before kind is checked, so wrong argument types throw ClassCastException
        // for every kind.
        @Suppress("UNUSED_VARIABLE") val first = p1 as String
        @Suppress("UNUSED_VARIABLE") val second = p2 as e_2
        @Suppress("UNUSED_VARIABLE") val third = p3 as String
        @Suppress("UNUSED_VARIABLE") val fourth = p4 as i_2
        when (kind) {
            0 -> {}
            else -> Dp.a_2.a
        }
        return Unit
    }
}
