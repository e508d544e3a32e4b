package app.applock.apps.ui

import apps.UiEvent

/**
 * A choice made in the website-blocker promo dialog.
 */
data class PromoActionClicked(val action: PromoAction) : UiEvent
