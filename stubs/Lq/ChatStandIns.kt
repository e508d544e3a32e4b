// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): a participant
// cell's rendering and its state (name b, text c, colour d, avatar e).
package Lq

import builders.RenderingBuilder

class a_2(builder: RenderingBuilder) {
    val a: b_2? = builder.state as b_2?
}

data class b_2(val b: Any?, val c: Any?, val d: Any?, val e: Any?)
