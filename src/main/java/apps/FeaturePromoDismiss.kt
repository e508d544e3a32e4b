/*
 * Carries the FeaturePromoModel that a dismiss event refers to, as a UiEvent.
 */
package apps

data class FeaturePromoDismiss(val promo: FeaturePromoModel) : UiEvent
