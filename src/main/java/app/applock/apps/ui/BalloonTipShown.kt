package app.applock.apps.ui

import apps.UiEvent

/**
 * The lock tip balloon has been shown once; it is not shown again.
 */
object BalloonTipShown : UiEvent
