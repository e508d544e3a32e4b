package app.applock.apps.ui

import apps.UiEvent

/**
 * The reward-keys button of the home screen was tapped.
 */
object PromotedRewardClicked : UiEvent
