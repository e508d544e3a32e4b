package com.jallania.applockpro.features.settings.data.model

/**
 * Fetched sound record; unlike AlertSound, post_url is required.
 */
data class AlertSoundDto(
    val id: Int,
    var name: String,
    val post_url: String,
    var isPremium: Boolean? = null,
)
