// Stand-in for media3's BackgroundThreadStateHandler, whose foreground state and listener are
// private: the current value and the listener told of changes; backgroundValue is the value as last
// set on the playback thread, and foregroundHandler the main-thread handler the change is posted to.
package ui

class BackgroundThreadStateHandler(
    var value: Any?,
    val listener: Any?,
) {
    var backgroundValue: Any? = value
    var foregroundHandler: android.os.Handler? = null
}
