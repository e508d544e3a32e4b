package app.event

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events observed across components: overlayEvent carries the lock overlay's display
 * count to the app blocker.
 */
object Event {
    val overlayEvent = MutableLiveData<Int?>()
}
