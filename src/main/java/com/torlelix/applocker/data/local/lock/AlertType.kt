/*
 * Three alert reaction kinds: sound, voice and record.
 */
package com.torlelix.applocker.data.local.lock

enum class AlertType {
    REACTION_TYPE_SOUND,
    REACTION_TYPE_VOICE,
    REACTION_TYPE_RECORD;
}
