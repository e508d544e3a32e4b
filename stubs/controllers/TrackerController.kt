// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// a tracker whose listeners are removed under its lock; tracking stops with the last one.
package controllers

interface TrackerListener

class Tracker {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableSet<TrackerListener?> = LinkedHashSet()
    fun stopTracking() {
    }
}

class TrackerController(@JvmField val tracker: Tracker = Tracker())
