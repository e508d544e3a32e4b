// Stand-in for a support-chat SDK internal (not served): one progress update of an initial
// conversation load (androidx.room.CallbackRunnable case 4).
package updates

class LoadUpdate(val loaded: Int, val total: Int)
