// Stand-ins for internal classes of the support-chat SDK's Bayeux client (not served): the events
// the client handles (connect, disconnect, subscribe, unsubscribe), its error kinds and the
// listener told of the connection. The events are the tree's sync.* events (event.BaseEvent), the
// listener is the tree's sync.SyncCallback (which extends it) and the error kinds are its
// sync.SyncErrorCode: a disconnect is told as its onStart, an error as its onError.
package tp

import bayeux.OptionalFields
import sync.SyncCallback

typealias Event = event.BaseEvent

class a_2(@JvmField val bayeuxOptionalFields: OptionalFields) : Event()

class b_2(@JvmField val a: OptionalFields) : Event()

class e_2(@JvmField val a: String?, @JvmField val b: OptionalFields) : Event()

class f_2(@JvmField val a: String?, @JvmField val b: OptionalFields) : Event()

typealias c_2 = sync.SyncErrorCode

interface d_2 {
    fun release() {
        (this as? SyncCallback)?.onStart()
    }

    fun d(error: c_2, exception: Exception?) {
        (this as? SyncCallback)?.onError(error, exception)
    }
}
