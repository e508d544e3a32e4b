/*
 * Alert sound id, name and required post_url, with optional premium flag.
 */
package com.torlelix.applocker.features.settings.data.model

data class AlertSoundDto (
    val id: Int,
    var name: String,
    val post_url: String,
    var isPremium: Boolean? = null,
)
