package com.jallania.applockpro.features.settings.data.model

/**
 * The two alert kinds an AlertTypeModel can hold.
 */
enum class AlertType {
    REACTION_TYPE_SOUND,
    REACTION_TYPE_VOICE,
}
