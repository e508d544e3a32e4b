/*
 * Describes one feature promo: its PromoType, title and description with optional colours, a
 * badge, optional button labels and a background image held as an Int.
 */
package apps

import app.applock.apps.ui.PromoType

data class FeaturePromoModel(
    val type: PromoType,
    val title: String,
    val titleColor: Int?,
    val description: String,
    val descriptionColor: Int?,
    val badgeText: String,
    val buttons: Button?,
    val backgroundImage: Int,
) {

    /**
     * Shorter constructor for promos without custom colours; it forwards every argument and sets
     * titleColor and descriptionColor to null.
     */
    constructor(
        type: PromoType,
        title: String,
        description: String,
        badgeText: String,
        buttons: Button?,
        backgroundImage: Int,
    ) : this(
        type = type,
        title = title,
        titleColor = null,
        description = description,
        descriptionColor = null,
        badgeText = badgeText,
        buttons = buttons,
        backgroundImage = backgroundImage,
    )
}
