// Stand-ins for the support-chat SDK's connection banner rendering (the SDK is not served): the
// rendering (a_2: retry action a, builder value b, banner state c) and the banner state (c_2, five
// values, a being the connection status).
package pq

@Suppress("UNCHECKED_CAST")
class a_2(builder: V5.o_2) {
    @JvmField
    val a: () -> Unit = builder.d as () -> Unit

    @JvmField
    val b: Any? = builder.c

    @JvmField
    val c: c_2 = builder.e as c_2
}

class c_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
)
