// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): an avatar's
// rendering and state (image address, size, background colour and mask shape).
package Aq

import android.net.Uri
import builders.RenderingBuilder

class a_2(builder: RenderingBuilder) {
    val a: b_2 = builder.state as b_2? ?: b_2()
}

data class b_2(val uri: Uri? = null, val size: Int = 0, val color: Int = 0, val mask: d_2 = d_2.NONE) {
    companion object {
        /** A copy of state with the given address, size, colour and mask. */
        @JvmStatic
        fun a(state: b_2, uri: Uri?, size: Int, color: Int, mask: d_2, flags: Int): b_2 =
            state.copy(uri = uri, size = size, color = color, mask = mask)
    }
}

enum class d_2 { NONE, CIRCLE }
