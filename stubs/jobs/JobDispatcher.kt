// Stand-in for the SDK pieces behind MultiReceiver case 9 (a one-shot broadcast receiver that
// unregisters itself and hands the broadcast to its job); the SDK is not served and the program
// never builds one. Only the called members.
package jobs

enum class JobEvent { BROADCAST }

interface JobTarget {
    fun onJobEvent(event: JobEvent)
}

object JobDispatcher {
    @JvmStatic
    fun dispatch(event: JobEvent, target: JobTarget) = target.onJobEvent(event)
}
