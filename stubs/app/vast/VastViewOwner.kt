// Stand-in for the ad SDK's VAST player owner (not served) whose posted release DispatchRunnable
// id 2 runs: the owner's VAST view and the view's release call.
package app.vast

interface VastViewOwner {
    var vastView: VastView?

    interface VastView {
        fun t()
    }
}
