// Stand-in for a piece of the support-chat SDK (Zendesk messaging, not served): an image cell's
// rendering, made from a builder: a its state, g its image, e f h its colours.
package Oq

import ib.c_2

class a_2(builder: c_2) {
    val a: Any? = builder.c
    val g: Any? = builder.i
    val e: Int = builder.e
    val f: Int = builder.f
    val h: Int = builder.h
}
