// Stand-in for media3 ListenerSet's private ListenerHolder (EventRunnable types 0 and 12 run its
// event loop): the subscriber, the event flags gathered for it, and its released and
// iteration-finished marks.
package app.runtime

import androidx.media3.common.FlagSet

class Media3ListenerHolder<T>(val subscriber: T) {
    var flags = FlagSet.Builder()
    var pendingIterationFinished = false
    var released = false
}
