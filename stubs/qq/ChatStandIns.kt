// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the load-more
// cell's rendering, state (text, progress colour, text colour, status) and status.
package qq

import builders.RenderingBuilder

class a_2(builder: RenderingBuilder) {
    val b: c_2 = builder.state as c_2? ?: c_2()
    val c: Function1<Any?, Any?>? = builder.onClick
}

data class c_2(val a: String? = null, val b: Int = 0, val c: Int = 0, val d: b_2 = b_2.NONE)

enum class b_2 { LOADING, FAILED, NONE }
