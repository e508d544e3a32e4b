/*
 * Holds an on/off flag plus three strings: reaction type, sound id and voice text.
 */
package com.torlelix.applocker.data.local

data class AlertInIncorrect(
    val isAlertInIncorrect : Boolean,
    val alertReactionType : String,
    val alertReactionSoundId : String,
    val alertReactionVoiceText : String
)
