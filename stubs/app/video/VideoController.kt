// Stand-in for the BidMachine ads SDK (not served): the native video controller's side that the
// full-screen player tells of the position it closed at.
package app.video

interface VideoController {
    fun syncPosition(position: Int, playing: Boolean)
}
