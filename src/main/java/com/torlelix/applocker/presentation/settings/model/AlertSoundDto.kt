/*
 * Carries an alert sound's id, name, a required post_url and an optional premium flag.
 */
package com.torlelix.applocker.presentation.settings.model

data class AlertSoundDto(
    val id: Int,
    var name: String,
    val post_url: String,
    var isPremium: Boolean? = null

)
