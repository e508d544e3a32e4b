/*
 * Carries the AppLockItemViewState to toggle and a confirmed flag, as a UiEvent.
 */
package apps

import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState

data class ToggleLock(val item: AppLockItemViewState, val confirmed: Boolean) : UiEvent
