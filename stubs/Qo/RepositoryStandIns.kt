// Stand-ins for internal classes of the support-chat SDK (not served): the conversation
// repository, its result type and its errors. There is no chat server here, so every call fails.
package Qo

sealed class J_2

class H_2(@JvmField val a: Throwable) : J_2()

class I_2(@JvmField val a: Any?) : J_2()

/** The user already exists. */
class f_2 : Exception("User already exists")

class c_2 private constructor(message: String) : Exception(message) {
    companion object {
        @JvmField
        val d = c_2("No user is stored")
    }
}

open class b_2 {
    private fun unavailable(): J_2 = H_2(IllegalStateException("No support-chat server is configured"))

    open suspend fun u(clientId: String?): Any? = unavailable()

    open suspend fun r(userId: String?, conversationId: String?): Any? = unavailable()

    open suspend fun c(token: String?): Any? = unavailable()

    open suspend fun d(): Any? = null

    open suspend fun s(clientId: String?): Any? = unavailable()

    open suspend fun f(offset: Int, refresh: Boolean): Any? = unavailable()
}
