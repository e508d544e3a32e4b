// Stand-ins for internal model classes of the support-chat SDK (not served): a user with its
// conversations (h) and kind (b()), and a page of conversations (a).
package app.conversation.model

class k2_2(@JvmField val h: List<Any?> = emptyList(), private val kind: Any? = null) {
    fun b(): Any? = kind
}

class B_2(@JvmField val a: List<Any?> = emptyList())
