// Stand-in for ExoPlayer 2's ListenerSet private ListenerHolder (EventRunnable type 3 runs its
// event loop): the subscriber, the event flags gathered for it, and its released and
// iteration-finished marks.
package listeners

import com.google.android.exoplayer2.util.FlagSet

class ListenerHolder<T>(val subscriber: T) {
    var flags = FlagSet.Builder()
    var pendingIterationFinished = false
    var released = false
}
