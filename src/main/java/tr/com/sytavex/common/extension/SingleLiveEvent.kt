/*
 * A LiveData that delivers each set value at most once across all observers. setValue raises a
 * shared pending flag, and each observer is wrapped so it runs only if it clears that flag first.
 */
package tr.com.sytavex.common.extension

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * One flag for all observers, so when several observe, only the first one notified receives
     * each value.
     */
    private val mPending = AtomicBoolean(false)
    /**
     * Sets the value and returns this for chaining; despite its name it is an ordinary method, not
     * a constructor.
     */
    fun SingleLiveEvent(data: T): SingleLiveEvent<T> {
        setValue(data)
        return this
    }
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t -> onChangedIfPending(this, observer, t) })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Setting null still raises the pending flag, so observers receive a null event that acts
        // as a signal with no data.
        value = null
    }

    companion object {
            private const val TAG = "SingleLiveEvent"

            /** Body of the wrapping observer: passes t on only if a value is pending, clearing the flag. */
            @Suppress("UNCHECKED_CAST")
            fun onChangedIfPending(event: SingleLiveEvent<*>, observer: Observer<*>, t: Any?) {
                if (event.mPending.compareAndSet(true, false)) {
                    (observer as Observer<Any?>).onChanged(t)
                }
            }
          }
}
