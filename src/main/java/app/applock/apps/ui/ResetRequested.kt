package app.applock.apps.ui

import apps.UiEvent

/**
 * The unlock-warning dialog was closed; its state is cleared.
 */
object ResetRequested : UiEvent
