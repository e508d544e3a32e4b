// Stand-in for media3's BackgroundThreadStateHandler, whose foreground state and listener are
// private: the current value and the listener told of changes.
package ui

class AlertTypeListBinding(
    var value: Any?,
    val listener: Any?,
)
