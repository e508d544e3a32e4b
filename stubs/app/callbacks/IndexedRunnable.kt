// Stand-in for the BidMachine ads SDK (not served): the runnable its full-screen video player posts
// to the UI thread on close. No ad video ever plays, so it has nothing to do.
package app.callbacks

class IndexedRunnable(val target: Any?, val index: Int) : Runnable {
    override fun run() {
    }
}
