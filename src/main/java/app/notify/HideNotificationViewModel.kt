/*
 * Turns screen and toggle events into the hide-notification switch state and one-off effects for
 * the UI. Every event enters through onEvent, and stored writes go through updateHideNotification,
 * which saves the flag in SettingsDataManager, mirrors it into stateFlow and optionally logs
 * analytics. Effects such as permission requests travel over a buffered channel exposed as
 * eventFlow, so each effect reaches one collector and is not replayed the way state is. Resumed
 * emits a refresh only when the current state has upNavEnabled set, which the earlier events
 * decide.
 */
package app.notify

import android.content.Context
import androidx.lifecycle.ViewModel
import hidenotification.HideNotificationEffect
import hidenotification.HideNotificationEvent
import hidenotification.HideNotificationState
import hidenotification.ScreenEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class HideNotificationViewModel(
    private val context: Context,
    private val settings: SettingsDataManager,
) : ViewModel() {

    private val _state = MutableStateFlow(
        HideNotificationState(isEnabled = false, upNavEnabled = false)
    )
    val stateFlow: StateFlow<HideNotificationState> = _state.asStateFlow()

    /**
     * trySend never suspends; if the buffer is full the send fails and that effect is dropped.
     */
    private val _events = Channel<HideNotificationEffect>(Channel.BUFFERED)
    val eventFlow: Flow<HideNotificationEffect> = _events.receiveAsFlow()

    fun onEvent(event: HideNotificationEvent) {
        when (event) {
            is HideNotificationEvent.SettingsRefreshed -> {
                // The switch is on only when the event reports active and the stored flag is also
                // set. For example, active true with a stored false gives off.
                val enabled = event.active && settings.isHideNotification
                // Only the in-memory state changes here; settings and analytics are left
                // untouched.
                _state.update { it.copy(isEnabled = enabled, upNavEnabled = enabled) }
            }
            is HideNotificationEvent.ToggleChanged -> {
                // Turning on without permission asks for it and forces the stored flag to false,
                // without an analytics report because upNavEnabled is false.
                if (event.active && !event.granted) {
                    _events.trySend(HideNotificationEffect.RequestNotificationPermission)
                    updateHideNotification(enabled = false, upNavEnabled = false)
                } else {
                    // Passing upNavEnabled true makes this user change reach analytics, whether it
                    // turns hiding on or off.
                    updateHideNotification(enabled = event.active, upNavEnabled = true)
                    if (event.openListener) {
                        _events.trySend(HideNotificationEffect.OpenNotificationListener)
                    }
                }
            }
            is HideNotificationEvent.Dismissed -> {
                // A permanent denial leaves everything as it is; any other dismissal switches off
                // without reporting.
                if (!event.permanentDeny) {
                    updateHideNotification(enabled = false, upNavEnabled = false)
                }
            }
            ScreenEvent.Paused -> {
                // Pausing keeps the stored setting and sets the state from it, so Resumed
                // refreshes the status when hiding is on.
                updateHideNotification(enabled = settings.isHideNotification, upNavEnabled = false)
            }
            ScreenEvent.Resumed -> {
                if (_state.value.upNavEnabled) {
                    _events.trySend(HideNotificationEffect.RefreshStatus)
                }
            }
        }
    }

    /**
     * The upNavEnabled parameter only gates analytics; the state's upNavEnabled is set from
     * enabled.
     */
    fun updateHideNotification(enabled: Boolean, upNavEnabled: Boolean) {
        settings.isHideNotification = enabled
        _state.update { it.copy(isEnabled = enabled, upNavEnabled = enabled) }
        // Only user-driven changes are reported to analytics.
        if (upNavEnabled) {
            // Reports 1 when hiding is turned on and 0 when it is turned off.
            Analytics.instance().hideNotificationsChange(context, if (enabled) 1 else 0)
        }
    }
}
