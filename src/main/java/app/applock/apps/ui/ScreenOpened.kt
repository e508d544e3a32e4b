package app.applock.apps.ui

import apps.UiEvent

/**
 * The home list became visible: load or refilter the apps, refresh the promo banner and rewards.
 */
class ScreenOpened : UiEvent
