// Stand-ins for internal classes of the support-chat SDK (not served): the stored messaging state
// (a draft message and the channels' fields) and one channel.
package Jp

class g_2(@JvmField val b: String? = null, @JvmField val c: Map<Any?, Any?> = LinkedHashMap()) {
    companion object {
        /** Copies the state with the given message or channels; a null keeps the old value. */
        @JvmStatic
        fun a(state: g_2, message: String?, channels: Map<Any?, Any?>?, mask: Int): g_2 =
            g_2(message ?: state.b, channels ?: state.c)
    }
}

class j_2(@JvmField val a: String?) {
    @JvmField val b: MutableMap<Any?, Any?> = LinkedHashMap()
}
