package appsettings

import androidx.lifecycle.MutableLiveData

/**
 * The state of the settings switch (CustomSettingSwitch) last toggled: SwitchToggleListener writes
 * it and the relock-time, safe-time-interval and alert screens observe it to show or hide their
 * views. The three names are one LiveData.
 */
object LockTimerState {
    val enabled = MutableLiveData<Boolean>()
    val screenData: MutableLiveData<Boolean> get() = enabled
    val liveData: MutableLiveData<Boolean> get() = enabled
}
