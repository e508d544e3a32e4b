// Stand-in for kotlinx-coroutines-android's HandlerContext (internal to the library, so not
// callable): a coroutine dispatcher that runs its work through [handler].
package app.dispatch

import android.os.Handler

class HandlerDispatcher(@JvmField val handler: Handler)
