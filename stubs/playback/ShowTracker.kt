// Stand-ins for an ads SDK show tracker (not served): counts the events reported for a shown ad.
package playback

class ShowTracker {
    @JvmField
    val events = ArrayList<Int>()

    fun track(kind: Int) {
        events.add(kind)
    }
}

class ShowTrackerTask(val tracker: ShowTracker, val kind: Int) : Runnable {
    override fun run() {
        tracker.track(kind)
    }
}
