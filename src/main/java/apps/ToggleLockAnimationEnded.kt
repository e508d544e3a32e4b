/*
 * Carries the package name of the item whose animation ended, as a UiEvent.
 */
package apps

data class ToggleLockAnimationEnded(val packageName: String) : UiEvent
