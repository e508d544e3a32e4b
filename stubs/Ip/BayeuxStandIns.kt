// Stand-ins for pieces of the support-chat SDK (not served): the ids the conversation client keeps
// (a user id, b client id), the order conversations are picked in, and the wait until the client
// is ready.
package Ip

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class b2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
}

/** Keeps the given order. */
class v0_2(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = 0
}

/** The client is ready at once here. */
class B0_2(@JvmField val owner: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
