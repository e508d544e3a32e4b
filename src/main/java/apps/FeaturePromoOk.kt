/*
 * Carries the FeaturePromoModel that an ok event refers to, as a UiEvent.
 */
package apps

data class FeaturePromoOk(val promo: FeaturePromoModel) : UiEvent
