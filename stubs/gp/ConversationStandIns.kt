// Stand-ins for internal model classes of the support-chat SDK (not served): a conversation with
// its id, status and default flag, its status enum and one kind of user.
package gp

enum class w_2 { IDLE, ACTIVE, NONE }

class r_2(@JvmField val a: String?, @JvmField val n: w_2? = w_2.NONE, @JvmField val f: Boolean = false)

class f_2
