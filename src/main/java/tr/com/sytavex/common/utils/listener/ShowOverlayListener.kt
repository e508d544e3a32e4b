/*
 * Holds one process-wide LiveData of overlay requests: callers post an Event through
 * setShowOverlayValue, and observers read showOverlayValue and mark each Event consumed so that a
 * re-delivered Event can be skipped. The LiveData starts at Event(false).
 */
package tr.com.sytavex.common.utils.listener

import androidx.lifecycle.MutableLiveData

object ShowOverlayListener {
    private val liveDataEvent = MutableLiveData<Event>(Event(false))

    val showOverlayValue: MutableLiveData<Event>
        get() = liveDataEvent

    fun setShowOverlayValue(
        value: Boolean, 
        secondaryValue: Any? = null,
        bypassFakeCrashMessageScreen: Boolean? = false
    ) {
        // postValue may run off the main thread, and if several posts come before dispatch,
        // observers see only the last one.
        liveDataEvent.postValue(Event(value, secondaryValue, bypassFakeCrashMessageScreen))
    }

    class Event(
        val value: Any,
        val secondaryValue: Any? = null,
        val bypassFakeCrashMessageScreen: Boolean? = false
    ){
        private var isConsumed = false

        fun isConsumed(): Boolean = isConsumed

        fun setConsumed() {
            this.isConsumed = true
        }
    }
}
