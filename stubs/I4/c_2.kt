// Stand-in for a library-internal class (not served under this name) that R8 merged from two:
// the support-chat SDK's state store (I reads, K writes) and a pair of velocity trackers (c for x,
// d for y).
package I4

import Jp.g_2
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

class c_2 {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    private var state = g_2()

    constructor()

    constructor(kind: Byte, mask: Int) {
        c = VelocityTracker1D(false)
        d = VelocityTracker1D(false)
    }

    suspend fun I(botId: String?): Any? = state

    suspend fun K(updated: g_2) {
        state = updated
    }
}
