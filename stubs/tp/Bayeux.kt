// Stand-ins for internal classes of the support-chat SDK's Bayeux client (not served): the events
// the client handles (connect, disconnect, subscribe, unsubscribe), its error kinds and the
// listener told of the connection.
package tp

import bayeux.OptionalFields

open class Event

class a_2(@JvmField val bayeuxOptionalFields: OptionalFields) : Event()

class b_2(@JvmField val a: OptionalFields) : Event()

class e_2(@JvmField val a: String?, @JvmField val b: OptionalFields) : Event()

class f_2(@JvmField val a: String?, @JvmField val b: OptionalFields) : Event()

enum class c_2 {
    CLIENT_NOT_CONNECTED_ERROR,
    CLIENT_TRANSPORT_ERROR,
}

interface d_2 {
    fun release()

    fun d(error: c_2, exception: Exception?)
}
