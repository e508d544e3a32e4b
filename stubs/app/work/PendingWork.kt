// Stand-in for the library class whose work DispatchRunnable id 20 runs after its broadcast
// receiver (MultiReceiver's last case) posts it; the program never builds one.
package app.work

interface PendingWork {
    fun perform()
}
