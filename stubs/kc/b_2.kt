// Stand-in for Compose's RememberManager (internal to the runtime), as a slot-removal lambda uses
// it: i takes released node callbacks, f records the remembered values being forgotten, k holds the
// released node callbacks kept until they are dispatched (made on the first one).
package kc

class b_2(@JvmField val i: Any?) {
    @JvmField val forgetting = ArrayList<Any?>()
    @JvmField var k: Any? = null

    fun f(holder: Any?) {
        forgetting.add(holder)
    }
}
