/*
 * Pairs an ok label with a dismiss label for a FeaturePromoModel.
 */
package apps

data class Button(
    val okButtonText: String,
    val dismissButtonText: String,
)
